/*
 * Carries Java objects both ways over one TCP socket, compressed with Deflate. Callers queue
 * outgoing objects with send and take incoming ones from inQueue, while two daemon threads started
 * by the constructor move them between the queues and the socket. The CLOSE string ends sending
 * and closes the socket. When reading fails, the owning MiniServer, if any, is closed and
 * SERVER_OFF is queued as the last incoming object.
 */
package hom.LAN;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * TCP socket <-> bidirectional queue of objects (e.g. strings)
 *
 * NOTE: Anyone calling the send() must guarantee the object is not changed after this call!
 *
 * Simply send your object(command) and receive it on the other side. No need to parse and divide individual values
 * between multiple packets.
 */
public class ObjectSocket {

    /**
     * Accepts only classes in the hom and java packages and their subpackages; any other class is
     * rejected during deserialization.
     */
    private static final ObjectInputFilter RECEIVE_FILTER =
            ObjectInputFilter.Config.createFilter("hom.**;java.**;!*");

    private final Socket socket;
    private final BlockingQueue<Object> strOutQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Object> inQueue = new LinkedBlockingQueue<>();
    /**
     * Null for sockets opened by a client, so a read failure then closes no server.
     */
    private MiniServer server = null;

    public ObjectSocket(String addr, int port) throws IOException {
        this(new Socket(addr, port));
    }

    public ObjectSocket(Socket s, MiniServer server) throws IOException {
        socket = s;
        this.server = server;
        // Both streams are built on these threads, so the constructor does not wait for the peer's
        // stream header.
        startThread(this::sender);
        startThread(this::receiver);
    }

    public ObjectSocket(Socket s) throws IOException {
        this(s, null);
    }

    public boolean isClosed() {
        return socket.isClosed();
    }

    private void startThread(Runnable r) {
        Thread th = new Thread(r);
        th.setDaemon(true);
        th.start();
    }

    /**
     * Never blocks, since the queue is unbounded; a null argument throws NullPointerException.
     */
    public void send(Object cmd) {
        strOutQueue.offer(cmd);
    }

    private void close() {
        try {
            socket.close();
        } catch (IOException ex) {
            System.out.println("failed to close the socket: " + ex);
        }
    }

    private void sender() {
        // With sync flush on, each flush pushes the compressed bytes out at once instead of
        // holding them in the deflater.
        try (var out = new ObjectOutputStream(new DeflaterOutputStream(socket.getOutputStream(), true))) {
            Object cmd;
            while (true) {
                try {
                    cmd = strOutQueue.take();
                } catch (InterruptedException ex) {
                    continue;
                }

                // CLOSE is a local sentinel and is never written to the peer.
                if (cmd.equals("CLOSE")) {
                    break;
                }

                out.writeObject(cmd);
                // reset clears the back-reference table, so an object sent again is written in
                // full rather than as a reference to its first state.
                out.reset();
                out.flush();
            }
        } catch (IOException ioe) {
            System.out.println("sending thread failed: " + ioe);
        } finally {
            close();
        }
    }

    private void receiver() {
        try (var in = new ObjectInputStream(new InflaterInputStream(socket.getInputStream()))) {
            in.setObjectInputFilter(RECEIVE_FILTER);
            while (true) {
                inQueue.offer(in.readObject());
            }
        } catch (IOException | ClassNotFoundException ex) {
            if (server != null) {
                server.close("receiving thread failed...");
            }
            System.out.println("receiving thread failed: " + ex);
        } finally {
            // Lets a thread blocked on inQueue.take wake and treat the connection as ended.
            inQueue.offer("SERVER_OFF");
        }
    }

    public String getHost() {
        // Name of the local end, not the peer; getRemoteHost gives the peer's numeric address.
        return socket.getLocalAddress().getHostName();
    }

    public String getRemoteHost() {
        return socket.getInetAddress().getHostAddress();
    }
}
