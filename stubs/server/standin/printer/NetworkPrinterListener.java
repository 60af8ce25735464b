// Stand-in for a network receipt or label printer: a loopback TCP listener that keeps every byte it is sent and answers ESC/POS status queries.
package standin.printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Listens on loopback (port 0 picks a free one). A status query, DLE EOT n (10 04 n), is answered
 * with the one status byte given, 0x12 for a ready printer; everything sent, queries included, is
 * kept in order. Run alone with {@code java standin.printer.NetworkPrinterListener [port]}: it
 * prints how many bytes each connection sent.
 */
public final class NetworkPrinterListener implements Closeable {
    public static final int STATUS_READY = 0x12;

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final int statusByte;
    private volatile boolean verbose = false;

    public NetworkPrinterListener(int port, int statusByte) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.statusByte = statusByte;
        Thread acceptor = new Thread(this::acceptLoop, "network-printer-" + getPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public NetworkPrinterListener(int port) throws IOException {
        this(port, STATUS_READY);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    public String receivedText(Charset charset) {
        return new String(received(), charset);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "network-printer-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        long count = 0;
        try (Socket connection = socket) {
            InputStream in = connection.getInputStream();
            OutputStream out = connection.getOutputStream();
            int last = -1;
            int beforeLast = -1;
            int b;
            while ((b = in.read()) != -1) {
                synchronized (received) {
                    received.write(b);
                }
                count++;
                if (beforeLast == 0x10 && last == 0x04) {
                    out.write(statusByte);
                    out.flush();
                }
                beforeLast = last;
                last = b;
            }
        } catch (IOException ignored) {
        }
        if (verbose) System.out.println("connection closed after " + count + " bytes, " + received().length + " in all");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        NetworkPrinterListener listener = new NetworkPrinterListener(port);
        listener.verbose = true;
        System.out.println("network printer listening on 127.0.0.1:" + listener.getPort());
        Thread.currentThread().join();
    }
}
