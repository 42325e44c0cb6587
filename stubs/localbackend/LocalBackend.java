// Local stand-in for the app's REST hosts: one HTTPS server on the loopback address that answers the
// endpoints the app's Retrofit interfaces declare, from what clients sent before (plus an optional seed file).
// The run points the hosts at it with -Djdk.net.hosts.file and trusts its certificate with -Djavax.net.ssl.trustStore
// (both made at build time, see pom.xml); the app's code keeps its own host names.
package localbackend;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalBackend {
    /** The app's own hosts listen on 3004; the outside APIs (astrology, places, weather) on 443. */
    static final int[] PORTS = {3004, 443};

    private static final List<HttpsServer> servers = new ArrayList<>();
    private static Store store;

    private LocalBackend() {
    }

    /** Starts the servers once per process; a port already held by another copy is left to it. */
    public static synchronized Store start() throws IOException {
        if (store != null) {
            return store;
        }
        store = Store.load(System.getProperty("localbackend.seed"));
        SSLContext ssl = sslContext();
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "localbackend");
            thread.setDaemon(true);
            return thread;
        });
        Router router = new Router(store);
        for (int port : PORTS) {
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", router);
                server.setExecutor(executor);
                server.start();
                servers.add(server);
            } catch (BindException e) {
                // Another copy in this process (another class loader) already serves this port.
            }
        }
        return store;
    }

    public static synchronized void stop() {
        for (HttpsServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        store = null;
    }

    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("localbackend.keystore");
        if (path == null) {
            throw new IOException("localbackend.keystore is not set (see pom.xml)");
        }
        char[] password = System.getProperty("localbackend.keystorePassword", "localbackend").toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
