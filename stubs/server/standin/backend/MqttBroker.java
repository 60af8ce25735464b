// Stand-in backend: the MQTT broker (Moquette) with the app's signature login, and the store's push messages.
package standin.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Properties;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Accepts a client whose user name is "Signature|accessKey|instanceId" and whose password is the
 * Base64 HMAC-SHA1 of its client id under the secret key, as MqttService logs in. Messages go to
 * the topic of their type plus the store's orgId.
 */
final class MqttBroker {
    private final Server server = new Server();
    private final String accessKey;
    private final String secretKey;
    private final String instanceId;
    private int port;

    MqttBroker(ShopState state) {
        accessKey = Json.str(Json.obj(state.seed, "mqtt"), "accessKey");
        secretKey = Json.str(Json.obj(state.seed, "mqtt"), "secretKey");
        instanceId = Json.str(Json.obj(state.seed, "mqtt"), "instanceId");
    }

    void start(String host, int port) throws IOException {
        if (port == 0) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName(host))) {
                port = probe.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("immediate_buffer_flush", "true");
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null, this::login, new PermitAllAuthorizatorPolicy());
        this.port = port;
    }

    int port() {
        return port;
    }

    void stop() {
        server.stopServer();
    }

    private boolean login(String clientId, String userName, byte[] password) {
        if (clientId == null || password == null) return false;
        return ("Signature|" + accessKey + "|" + instanceId).equals(userName)
                && sign(clientId).equals(new String(password, StandardCharsets.UTF_8));
    }

    private String sign(String clientId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(clientId.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Topic prefixes MqttService subscribes to, by the message types MqttMessageProcess reads. */
    static String topicPrefix(String type) {
        if (type.contains("make_order")) return "kaci_screen_make_topic/";
        if (type.contains("order")) return "kaci-order-uploadcallback-topic/";
        if (type.contains("ticket")) return "kaci_scene_ticket_topic/";
        if (type.contains("stock_info")) return "kaci_stocks_change_topic/";
        if (type.contains("daily_settle")) return "kaci_pos_dailySettle_topic/";
        if (type.contains("goods") || type.contains("cat") || type.contains("practice")) return "kaci_basic_org_goods_mqtt_topic/";
        return "kaci_posmc_to_pos_public_topic/";
    }

    void publish(ShopState state, String type, String body) {
        String orgId = Json.str(state.store, "orgId");
        String payload = Json.GSON.toJson(Json.of(
                "groupId", Long.parseLong(Json.str(state.group, "groupId")),
                "type", type,
                "body", body,
                "orgId", Long.parseLong(orgId),
                "time", Json.stamp(System.currentTimeMillis())));
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topicPrefix(type) + orgId)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "standin-backend");
    }
}
