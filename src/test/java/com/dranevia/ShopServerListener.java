package com.dranevia;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the shop server (stubs/server, the stand-in for the app's backend) in a JVM of its own before
 * the tests and stops it after them. A server that already answers on 127.0.0.1:80 and :443 is reused
 * and left running.
 */
public class ShopServerListener extends RunListener {

    /**
     * Stays null when an already running server is reused, so that server is never stopped.
     */
    private Process server;
    private boolean checked;

    @Override
    public void testRunStarted(Description description) throws Exception {
        ensureServer();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        ensureServer();
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    private synchronized void ensureServer() throws Exception {
        // The flag is set before any attempt, so a start that fails is not retried for later
        // tests.
        if (checked) return;
        checked = true;
        if (answers(80) && answers(443)) return;
        File root = new File(System.getProperty("user.dir"));
        File log = new File(root, "target/shop-server.log");
        log.getParentFile().mkdirs();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "shopserver.ShopServer")
                .directory(root).redirectErrorStream(true).redirectOutput(log).start();
        final Process started = server;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        // Polls every 100 ms for up to 60 s, and gives up early if the child process has exited.
        long deadline = System.currentTimeMillis() + 60000;
        while (!(answers(80) && answers(443))) {
            if (!started.isAlive() || System.currentTimeMillis() > deadline) {
                started.destroy();
                throw new IllegalStateException("the shop server did not start; see " + log);
            }
            Thread.sleep(100);
        }
    }

    private static boolean answers(int port) {
        try (Socket s = new Socket()) {
            // A 500 ms connect timeout; any IOException counts as the port not answering.
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
