package stubs.lan;

import com.qualetix.cloud.app.kinghonor.pack.CRC16;

import stubs.cloud.CloudServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for a device on the phone's LAN that the app binds by search (SearchBindActivity), for
 * tests and the start command; listening on this machine only. It answers any UDP search datagram
 * on port 10000, and takes the bind packet on TCP port 8000 (PTCP v1.0: begin tag C6 3E 07 6A,
 * little-endian fields, CRC16 of the bytes after the tag). When the packet names the device id it
 * holds, it registers the binding with the cloud stand-in as a real device does with the cloud: the
 * user id in the packet becomes the owner, through the same code as the app's HTTP bind
 * (CloudServer.bindOwner), which keeps the binding. It replies in one packet of the same form whose
 * first body byte is the result: the cloud's answer (0 when bound, 54 when the same user binds it
 * again, 51 when another user already owns it), or 52 when the id is not its own.
 */
public final class LanDevice {
    private static final byte[] BEGIN_TAG = {(byte) 0xC6, 0x3E, 0x07, 0x6A};
    private static final int FIXED_LENGTH = 26; // tag, header and CRC, without the body
    private static LanDevice instance;

    private String deviceId;

    /** Starts the device once per JVM; later calls give it this id. */
    public static synchronized LanDevice start(String deviceId) throws Exception {
        if (instance == null) {
            instance = new LanDevice();
            instance.listen();
        }
        synchronized (instance) {
            instance.deviceId = deviceId;
        }
        return instance;
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        final DatagramSocket udp = new DatagramSocket(10000, loopback);
        final ServerSocket tcp = new ServerSocket(8000, 10, loopback);
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                while (true) {
                    try {
                        DatagramPacket search = new DatagramPacket(buffer, buffer.length);
                        udp.receive(search);
                        byte[] answer = "here".getBytes(StandardCharsets.US_ASCII);
                        udp.send(new DatagramPacket(answer, answer.length, search.getSocketAddress()));
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        });
        daemon(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        final Socket app = tcp.accept();
                        daemon(new Runnable() {
                            @Override
                            public void run() {
                                bind(app);
                            }
                        });
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        });
    }

    private void bind(Socket app) {
        try {
            InputStream in = app.getInputStream();
            byte[] buffer = new byte[1024];
            int length = in.read(buffer);
            byte[] packet = Arrays.copyOf(buffer, Math.max(length, 0));
            int result = resultOf(packet);
            System.out.println("[lan] bind packet for " + deviceId + " -> " + result);
            OutputStream out = app.getOutputStream();
            out.write(reply(result));
            out.flush();
        } catch (Exception e) {
            System.out.println("[lan] bind failed: " + e);
        }
    }

    private synchronized int resultOf(byte[] packet) {
        if (packet.length < FIXED_LENGTH + 17 || !Arrays.equals(Arrays.copyOf(packet, 4), BEGIN_TAG)
                || CRC16.calcCrc16(packet, 4, packet.length - 6) != littleEndian(packet, packet.length - 2)) {
            return 1; // the app's "unpack error"
        }
        int body = 24;
        String id = new String(packet, body, 16, StandardCharsets.US_ASCII).replace("\0", "");
        int userLength = packet[body + 16] & 0xFF;
        String user = new String(packet, body + 17, userLength, StandardCharsets.US_ASCII);
        if (!id.equals(deviceId)) {
            return 52;
        }
        return CloudServer.get().bindOwner(id, Long.parseLong(user));
    }

    private static byte[] reply(int result) {
        byte[] p = new byte[FIXED_LENGTH + 1];
        System.arraycopy(BEGIN_TAG, 0, p, 0, 4);
        p[5] = 10;                  // life cycle
        p[6] = (byte) 0xA1;         // device to app
        p[8] = (byte) p.length;     // total length, little-endian
        p[10] = 0x02;               // command 0x0102: search bind
        p[11] = 0x01;
        int seconds = (int) (System.currentTimeMillis() / 1000);
        for (int i = 0; i < 4; i++) {
            p[12 + i] = (byte) (seconds >> (8 * i));
        }
        p[20] = 2;                  // message number
        p[24] = (byte) result;
        int crc = CRC16.calcCrc16(p, 4, p.length - 6);
        p[p.length - 2] = (byte) crc;
        p[p.length - 1] = (byte) (crc >> 8);
        return p;
    }

    private static int littleEndian(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    private static void daemon(Runnable body) {
        Thread thread = new Thread(body, "stubs.lan.LanDevice");
        thread.setDaemon(true);
        thread.start();
    }
}
