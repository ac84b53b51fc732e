package server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the chat server's MQTT broker (part of the servers' stand-in): Moquette,
 * started with the first chat sign-up on a loopback address (127.0.0.1, or the next of 127.0.0.x
 * whose port is free) at the port the chat SDK's code fixes (5000; its preferences append it to
 * the broker host the server hands out). Users connect with the chat credentials that sign-up
 * issued; the server publishes each chat reply to the user's topic (the user name).
 */
final class ChatBroker {

    /** The port the chat SDK connects to (PrefUtils.PORT). */
    static final int PORT = 5000;

    private static Server broker;
    private static String host;
    private static final Map<String, String> passwords = new ConcurrentHashMap<>();

    private ChatBroker() {
    }

    /** The broker's host (started on first use), as the SDK stores it: scheme and host, no port. */
    static synchronized String host() {
        if (broker == null) {
            start();
        }
        return "tcp://" + host;
    }

    /** Lets the user name sign in to the broker with this password. */
    static void allow(String userName, String password) {
        passwords.put(userName, password);
    }

    /** Publishes a message (QoS 1) to the topic. */
    static synchronized void publish(String topic, String json) {
        host();
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(json.getBytes(StandardCharsets.UTF_8))).build(), "shop-server");
    }

    static synchronized void stop() {
        if (broker != null) {
            broker.stopServer();
        }
        broker = null;
        host = null;
    }

    private static void start() {
        for (int last = 1; last < 255; last++) {
            String address = "127.0.0." + last;
            if (!free(address)) {
                continue;
            }
            Properties p = new Properties();
            p.setProperty("host", address);
            p.setProperty("port", String.valueOf(PORT));
            p.setProperty("websocket_port", "disabled");
            p.setProperty("allow_anonymous", "false");
            p.setProperty("persistence_enabled", "false");
            p.setProperty("telemetry_enabled", "false");
            Server server = new Server();
            IAuthenticator authenticator = (clientId, userName, password) ->
                    userName != null && password != null && passwords.containsKey(userName)
                            && Arrays.equals(passwords.get(userName).getBytes(StandardCharsets.UTF_8), password);
            try {
                server.startServer(new MemoryConfig(p), null, null, authenticator, null);
            } catch (IOException e) {
                throw new IllegalStateException("chat broker did not start", e);
            }
            broker = server;
            host = address;
            return;
        }
        throw new IllegalStateException("no loopback address with port " + PORT + " free");
    }

    private static boolean free(String address) {
        try (ServerSocket socket = new ServerSocket()) {
            socket.bind(new InetSocketAddress(InetAddress.getByName(address), PORT));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
