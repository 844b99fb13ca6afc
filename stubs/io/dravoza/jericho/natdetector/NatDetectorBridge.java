// Stand-in for the native NAT detector (io.dravoza.jericho.natdetector, libnatdetector; not
// available here), with only the calls the SDK makes: it sends a STUN binding request (RFC 5389)
// from one UDP socket to each of the two servers and compares the public address each one saw.
package io.dravoza.jericho.natdetector;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.SecureRandom;

public final class NatDetectorBridge {
    public enum NatType { UNKNOWN, ENDPOINT_INDEPENDENT, ADDRESS_DEPENDENT }

    private static volatile NatType lastNatType = NatType.UNKNOWN;

    private NatDetectorBridge() {}

    /** Starts a detection in the background; its result is read later with getLastNatType. */
    public static void detectNatType(String host1, int port1, String host2, int port2) {
        Thread t = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(3000);
                String first = mappedAddress(socket, host1, port1);
                String second = mappedAddress(socket, host2, port2);
                lastNatType = first == null || second == null ? NatType.UNKNOWN
                        : first.equals(second) ? NatType.ENDPOINT_INDEPENDENT : NatType.ADDRESS_DEPENDENT;
            } catch (Exception e) {
                lastNatType = NatType.UNKNOWN;
            }
        }, "natdetector");
        t.setDaemon(true);
        t.start();
    }

    public static NatType getLastNatType() {
        return lastNatType;
    }

    /** "ip:port" of the XOR-MAPPED-ADDRESS the server answered, or null. */
    private static String mappedAddress(DatagramSocket socket, String host, int port) throws Exception {
        byte[] txn = new byte[12];
        new SecureRandom().nextBytes(txn);
        ByteBuffer req = ByteBuffer.allocate(20).putShort((short) 0x0001).putShort((short) 0).putInt(0x2112A442).put(txn);
        socket.send(new DatagramPacket(req.array(), 20, InetAddress.getByName(host), port));
        byte[] buf = new byte[512];
        DatagramPacket answer = new DatagramPacket(buf, buf.length);
        socket.receive(answer);
        ByteBuffer res = ByteBuffer.wrap(buf, 0, answer.getLength());
        if (res.getShort() != 0x0101) return null;
        int length = res.getShort() & 0xffff;
        res.position(20);
        while (res.position() + 4 <= Math.min(20 + length, answer.getLength())) {
            int type = res.getShort() & 0xffff, len = res.getShort() & 0xffff, start = res.position();
            if (type == 0x0020 && res.get(start + 1) == 0x01) {
                int xport = (res.getShort(start + 2) & 0xffff) ^ 0x2112;
                int xip = res.getInt(start + 4) ^ 0x2112A442;
                return ((xip >>> 24) & 0xff) + "." + ((xip >>> 16) & 0xff) + "." + ((xip >>> 8) & 0xff) + "." + (xip & 0xff) + ":" + xport;
            }
            res.position(start + ((len + 3) & ~3));
        }
        return null;
    }
}
