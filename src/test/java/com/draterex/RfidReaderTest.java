package com.draterex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RfidReaderTest {

    @Test
    public void cardPresentFrameFromTheNetworkReaderReachesTheListener() throws Exception {
        // Only "IP[:port]" is served by CydaLin's network port; a serial path is refused.
        assertEquals(-1, new DRATEREX().Open("/dev/ttyS1", (type, id) -> { }));

        try (ServerSocket reader = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            final CompletableFuture<String> card = new CompletableFuture<>();
            DRATEREX rfid = new DRATEREX();
            assertEquals(0, rfid.Open("127.0.0.1:" + reader.getLocalPort(), (type, id) -> card.complete(type + ":" + id)));
            try (Socket link = reader.accept()) {
                // Open wakes the reader: 00 00, LEN 03, CMD 02, data 03, XOR 03^02^03 = 02.
                byte[] wake = new byte[6];
                new DataInputStream(link.getInputStream()).readFully(wake);
                assertArrayEquals(new byte[] {0, 0, 3, 2, 3, 2}, wake);

                // Card present: FE, LEN 08, 03, type 04 00 (S50/CPU), 4-byte id, XOR of LEN..id.
                byte[] frame = {(byte) 0xFE, 8, 3, 4, 0, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, 0};
                for (int i = 1; i < 9; i++) {
                    frame[9] ^= frame[i];
                }
                OutputStream out = link.getOutputStream();
                out.write(frame);
                out.flush();
                assertEquals(DRATEREX.CardType.TYPE_S50_CPU + ":A1B2C3D4", card.get(10, TimeUnit.SECONDS));
            } finally {
                rfid.Close();
            }
        }
    }

    @Test
    public void walletBackupSendsTheBackupCommand() throws Exception {
        try (ServerSocket reader = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            DRATEREX rfid = new DRATEREX();
            assertEquals(0, rfid.Open("127.0.0.1:" + reader.getLocalPort(), (type, id) -> { }));
            try (Socket link = reader.accept()) {
                DataInputStream in = new DataInputStream(link.getInputStream());
                // Left unanswered, Open's wake-up is sent twice.
                in.readFully(new byte[12]);

                // Back up the wallet in block 4 to block 5 with key A FFFFFFFFFFFF.
                byte[] key = {-1, -1, -1, -1, -1, -1};
                CompletableFuture<Integer> backup = CompletableFuture.supplyAsync(() -> rfid.MifareWalletBackup((byte) 0, 4, 5, key));
                // 00 00, LEN 0B, CMD 0A (the one after deduction's 09), key type, source, target, key, XOR of LEN..key.
                byte[] expected = {0, 0, 0x0B, 0x0A, 0, 4, 5, -1, -1, -1, -1, -1, -1, 0};
                for (int i = 2; i < 13; i++) {
                    expected[13] ^= expected[i];
                }
                byte[] sent = new byte[14];
                in.readFully(sent);
                assertArrayEquals(expected, sent);
                backup.get(10, TimeUnit.SECONDS);
            } finally {
                rfid.Close();
            }
        }
    }
}
