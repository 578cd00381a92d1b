/*
 * Stand-in for the chat module's server, which can't be had here: an XMPP server (STARTTLS, SASL
 * PLAIN, resource binding) with the module's own elements and IQs, and the HTTPS attachment endpoint.
 * It runs inside the test or start JVM on free ports of 127.0.0.1 under the name "localhost", with a
 * certificate made by the JDK's keytool that the JVM is set to trust; all state is in memory.
 * A user logs in with his id and access token. Chat messages to "<peer>@localhost" are stored, acked
 * to the sender (delivered time, server id, the sender's id as trackingId) and routed to the peer with
 * the sender element; chat states are passed on; read acks become read receipts for the sender. IQs:
 * user profiles, conversation create/fetch/delete (a one-to-one conversation's id is the other user's
 * id), history pages, message delete, and the sync after login, which announces each conversation's
 * messages newer than the given date as a "more" page; a test can have a message deleted on another of
 * the user's devices, which sends him the delete-message event. Attachments: POST
 * /users/{id}/attachment-upload (multipart part "file", Cookie = the user's token) answers
 * {"url": ...}, GET of that url gives the file back.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class ChatServer {

    public static final String HOST = "localhost";
    private static final String PASSWORD = "standin";

    private final SSLContext ssl;
    private final ServerSocket xmpp;
    private final HttpsServer http;
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    private final Map<String, Session> online = new ConcurrentHashMap<>();
    private final List<Stored> messages = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> synced = ConcurrentHashMap.newKeySet();
    private long lastTime;
    private int ids;

    private ChatServer() throws Exception {
        ssl = certificate();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        xmpp = new ServerSocket(0, 50, loopback);
        http = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::serveHttp);
        http.start();
        Thread accept = new Thread(this::acceptLoop, "chat-standin");
        accept.setDaemon(true);
        accept.start();
    }

    public static ChatServer start() throws Exception {
        return new ChatServer();
    }

    public String host() {
        return HOST;
    }

    public int port() {
        return xmpp.getLocalPort();
    }

    /** The attachments endpoint setting: host and port of the HTTPS server. */
    public String attachmentsEndPoint() {
        return HOST + ":" + http.getAddress().getPort();
    }

    /** A user who can log in with the token, with the profile the users IQ answers. */
    public void addUser(String id, String token, String name) {
        users.put(id, new String[]{token, name});
    }

    public boolean isOnline(String user) {
        return online.containsKey(user);
    }

    /** Whether the user asked for the sync since logging in. */
    public boolean hasSynced(String user) {
        return synced.contains(user);
    }

    /** Ids of the messages between the two users that the first one still sees, oldest first. */
    public synchronized List<String> messageIds(String user, String peer) {
        List<String> result = new ArrayList<>();
        for (Stored message : visible(user, peer)) {
            result.add(message.id);
        }
        return result;
    }

    /**
     * The user deletes the message on another of his devices: it goes for him, and his session here
     * gets the server's delete-message event.
     */
    public void deleteOnOtherDevice(String user, String peer, String id) {
        synchronized (this) {
            for (Stored message : visible(user, peer)) {
                if (message.id.equals(id)) {
                    message.deletedFor.add(user);
                }
            }
        }
        Session session = online.get(user);
        if (session != null) {
            session.send("<message type='normal' from='" + jid(peer) + "' to='" + jid(user) + "'><event xmlns='com:drabenex:event'"
                    + " type='DM'><date>" + System.currentTimeMillis() + "</date><messageId>" + escape(id) + "</messageId></event></message>");
        }
    }

    public void stop() {
        http.stop(0);
        try {
            xmpp.close();
        } catch (Exception ignored) {
        }
        for (Session session : online.values()) {
            session.close();
        }
    }

    // ---- certificate -------------------------------------------------------------------------

    /** The JVM reads its default trust once, so every stand-in in one JVM serves the first certificate. */
    private static SSLContext shared;

    private static synchronized SSLContext certificate() throws Exception {
        if (shared == null) {
            shared = makeCertificate();
        }
        return shared;
    }

    private static SSLContext makeCertificate() throws Exception {
        File dir = Files.createTempDirectory("chat-standin").toFile();
        File keys = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "chat", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7", "-dname", "CN=" + HOST,
                "-ext", "san=dns:" + HOST + ",ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        String output = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool: " + output);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("chat", keyStore.getCertificate("chat"));
        File trust = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(trust)) {
            trusted.store(out, PASSWORD.toCharArray());
        }
        // The module builds its TLS contexts with the JVM's default trust: point it at this certificate.
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    // ---- XMPP --------------------------------------------------------------------------------

    private void acceptLoop() {
        while (!xmpp.isClosed()) {
            try {
                Socket socket = xmpp.accept();
                Thread thread = new Thread(new Session(socket), "chat-standin-session");
                thread.setDaemon(true);
                thread.start();
            } catch (Exception e) {
                return;
            }
        }
    }

    /** A parsed element: name, namespace, attributes, text and children. */
    static final class Node {
        final String name;
        final String namespace;
        final Map<String, String> attributes = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        Node(String name, String namespace) {
            this.name = name;
            this.namespace = namespace;
        }

        Node child(String childName) {
            for (Node child : children) {
                if (child.name.equals(childName)) {
                    return child;
                }
            }
            return null;
        }

        String childText(String childName) {
            Node child = child(childName);
            return child == null ? null : child.text.toString();
        }

        String xml(String parentNamespace) {
            StringBuilder xml = new StringBuilder("<").append(name);
            if (!namespace.equals(parentNamespace)) {
                xml.append(" xmlns='").append(escape(namespace)).append('\'');
            }
            for (Map.Entry<String, String> attribute : attributes.entrySet()) {
                xml.append(' ').append(attribute.getKey()).append("='").append(escape(attribute.getValue())).append('\'');
            }
            xml.append('>').append(escape(text.toString()));
            for (Node child : children) {
                xml.append(child.xml(namespace));
            }
            return xml.append("</").append(name).append('>').toString();
        }
    }

    private static final class Stored {
        final String id;
        /** The id the sender gave it. */
        final String clientId;
        final String from;
        final String to;
        final long time;
        /** Body and media elements, as XML. */
        final String content;
        final Set<String> readBy = ConcurrentHashMap.newKeySet();
        final Set<String> deletedFor = ConcurrentHashMap.newKeySet();

        Stored(String id, String clientId, String from, String to, long time, String content) {
            this.id = id;
            this.clientId = clientId;
            this.from = from;
            this.to = to;
            this.time = time;
            this.content = content;
        }
    }

    private final class Session implements Runnable {
        private Socket socket;
        private XmlPullParser parser;
        private Writer writer;
        private boolean secure;
        private String user;
        private boolean bound;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                open();
                while (true) {
                    int event = parser.next();
                    if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && parser.getDepth() == 1)) {
                        break;
                    } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 1) {
                        openStream();
                    } else if (event == XmlPullParser.START_TAG) {
                        handle(readNode());
                    }
                }
            } catch (Exception ignored) {
                // the client went away
            } finally {
                close();
            }
        }

        private void open() throws Exception {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        private Node readNode() throws Exception {
            Node node = new Node(parser.getName(), parser.getNamespace());
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            while (true) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    node.children.add(readNode());
                } else if (event == XmlPullParser.TEXT) {
                    node.text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    return node;
                }
            }
        }

        private void openStream() throws Exception {
            StringBuilder features = new StringBuilder("<stream:features>");
            if (!secure) {
                features.append("<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>");
            } else if (user == null) {
                features.append("<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>");
            } else {
                features.append("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>")
                        .append("<session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
            }
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                    + " id='" + nextId() + "' from='" + HOST + "' version='1.0' xml:lang='en'>" + features + "</stream:features>");
        }

        synchronized void send(String xml) {
            try {
                writer.write(xml);
                writer.flush();
            } catch (Exception e) {
                close();
            }
        }

        void close() {
            if (user != null) {
                online.remove(user, this);
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }

        private void handle(Node node) throws Exception {
            switch (node.name) {
                case "starttls":
                    send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                    SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                    tls.setUseClientMode(false);
                    tls.startHandshake();
                    socket = tls;
                    secure = true;
                    open();
                    break;
                case "auth":
                    authenticate(node);
                    break;
                case "iq":
                    if (user != null) {
                        answer(node);
                    }
                    break;
                case "message":
                    if (bound) {
                        route(node);
                    }
                    break;
                default:
                    // presence and the rest: nothing to do
                    break;
            }
        }

        private void authenticate(Node auth) throws Exception {
            String[] parts = new String(Base64.getDecoder().decode(auth.text.toString().trim()), StandardCharsets.UTF_8).split("\0");
            String[] account = parts.length >= 2 ? users.get(parts[parts.length - 2]) : null;
            if (account == null || !account[0].equals(parts[parts.length - 1])) {
                send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
                return;
            }
            user = parts[parts.length - 2];
            send("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
            open();
        }

        private void answer(Node iq) {
            String id = iq.attributes.get("id");
            String type = iq.attributes.get("type");
            if (!"get".equals(type) && !"set".equals(type)) {
                return;
            }
            Node query = iq.children.isEmpty() ? null : iq.children.get(0);
            String key = query == null ? "" : query.namespace + " " + query.name;
            String result = "<iq type='result' id='" + escape(id) + "' to='" + jid(user) + "'>";
            switch (key) {
                case "urn:ietf:params:xml:ns:xmpp-bind bind":
                    bound = true;
                    synced.remove(user);
                    Session before = online.put(user, this);
                    if (before != null && before != this) {
                        before.close();
                    }
                    send(result + "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + jid(user) + "/" + nextId()
                            + "</jid></bind></iq>");
                    return;
                case "urn:ietf:params:xml:ns:xmpp-session session":
                    send(result + "</iq>");
                    return;
                case "jabber:iq:roster query":
                    send(result + "<query xmlns='jabber:iq:roster'/></iq>");
                    return;
                case "drabenex:iq:users query":
                    send(result + profiles(query.childText("id")) + "</iq>");
                    return;
                case "com:drabenex:conversation create":
                    String peer = other(query.childText("users"));
                    send(result + conversation(peer) + "</iq>");
                    return;
                case "com:drabenex:conversation query":
                    String wanted = query.childText("id");
                    if (wanted != null && users.containsKey(wanted)) {
                        send(result + conversation(wanted) + "</iq>");
                        return;
                    }
                    break;
                case "com:drabenex:conversation delete":
                    deleteConversation(localPart(iq.attributes.get("to")));
                    send(result + "<query xmlns='com:drabenex:conversation'><x result='ok'/></query></iq>");
                    return;
                case "com:drabenex:message delete":
                    deleteMessage(query.childText("id"));
                    send(result + "<deleted xmlns='com:drabenex:message'><x result='ok'/></deleted></iq>");
                    return;
                case "drabenex:iq:history query":
                    history(query.attributes.get("conversation_id"), number(query.childText("tail")), number(query.childText("head")));
                    send(result + "<query xmlns='drabenex:iq:history'><x result='ok'/></query></iq>");
                    return;
                case "drabenex:iq:sync query":
                    announcePages(number(query.attributes.get("date")));
                    send(result + "<query xmlns='drabenex:iq:sync'><x result='sync_finished'/></query></iq>");
                    synced.add(user);
                    return;
                default:
                    break;
            }
            send("<iq type='error' id='" + escape(id) + "' to='" + jid(user) + "'><error type='cancel'>"
                    + "<service-unavailable xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
        }

        private String profiles(String ids) {
            StringBuilder xml = new StringBuilder("<userQuery xmlns='drabenex:iq:users'>");
            for (String id : (ids == null ? "" : ids).split(",")) {
                String[] account = users.get(id.trim());
                if (account != null) {
                    Session session = online.get(id.trim());
                    xml.append("<user id='").append(escape(id.trim())).append("'><userName>").append(escape(account[1]))
                            .append("</userName><isFavorite>true</isFavorite><hasCrackme>true</hasCrackme>")
                            .append("<isBlocked>false</isBlocked><lastActivity>")
                            .append(session == null ? 0 : System.currentTimeMillis()).append("</lastActivity></user>");
                }
            }
            return xml.append("</userQuery>").toString();
        }

        private String conversation(String peer) {
            return "<conversation xmlns='com:drabenex:conversation'><type>SINGLE</type><users>" + escape(user) + ","
                    + escape(peer) + "</users><id>" + escape(peer) + "</id></conversation>";
        }

        /** The participant of a one-to-one conversation who is not this user. */
        private String other(String participants) {
            for (String id : (participants == null ? "" : participants).split(",")) {
                if (!id.trim().isEmpty() && !id.trim().equals(user)) {
                    return id.trim();
                }
            }
            return user;
        }

        private void deleteConversation(String peer) {
            synchronized (ChatServer.this) {
                for (Stored message : visible(user, peer)) {
                    message.deletedFor.add(user);
                }
            }
        }

        private void deleteMessage(String id) {
            synchronized (ChatServer.this) {
                for (Stored message : messages) {
                    if (message.id.equals(id) && (message.from.equals(user) || message.to.equals(user))) {
                        message.deletedFor.add(user);
                    }
                }
            }
        }

        /** Sends the stored messages between tail and head (server times) again, as chat messages. */
        private void history(String peer, long tail, long head) {
            List<Stored> page = new ArrayList<>();
            synchronized (ChatServer.this) {
                for (Stored message : visible(user, peer)) {
                    if (message.time >= Math.min(tail, head) && message.time <= Math.max(tail, head)) {
                        page.add(message);
                    }
                }
            }
            for (Stored message : page) {
                send(chatMessage(message, peer, user));
            }
        }

        /** For each conversation with messages newer than the date, a "more" page to fetch. */
        private void announcePages(long date) {
            Map<String, List<Stored>> newer = new LinkedHashMap<>();
            synchronized (ChatServer.this) {
                for (Stored message : messages) {
                    String peer = message.from.equals(user) ? message.to : message.to.equals(user) ? message.from : null;
                    if (peer != null && message.time > date && !message.deletedFor.contains(user)) {
                        newer.computeIfAbsent(peer, key -> new ArrayList<>()).add(message);
                    }
                }
            }
            for (Map.Entry<String, List<Stored>> entry : newer.entrySet()) {
                List<Stored> page = entry.getValue();
                send("<message type='normal' from='" + jid(entry.getKey()) + "' to='" + jid(user) + "'>"
                        + "<more xmlns='com:drabenex:more' total='" + page.size() + "' time='" + System.currentTimeMillis()
                        + "'><head>" + page.get(page.size() - 1).time + "</head><tail>" + page.get(0).time
                        + "</tail></more></message>");
            }
        }

        private void route(Node message) {
            String peer = localPart(message.attributes.get("to"));
            Node ack = message.child("ack");
            if (ack != null) {
                if (ack.child("read") != null) {
                    read(ack.attributes.get("messageId"));
                }
                return;
            }
            StringBuilder content = new StringBuilder();
            boolean state = false;
            for (Node child : message.children) {
                if (child.namespace.equals("http://jabber.org/protocol/chatstates")) {
                    state = true;
                    content.append(child.xml("jabber:client"));
                } else if (child.name.equals("body") || child.namespace.startsWith("com:drabenex:")) {
                    content.append(child.xml("jabber:client"));
                }
            }
            if (content.length() == 0) {
                return;
            }
            if (state && message.child("body") == null && !hasMedia(message)) {
                Session target = online.get(peer);
                if (target != null) {
                    target.send("<message type='chat' from='" + jid(user) + "' to='" + jid(peer) + "'>" + content
                            + sender(user) + "</message>");
                }
                return;
            }
            String clientId = message.attributes.get("id");
            Stored stored = null;
            boolean again = false;
            synchronized (ChatServer.this) {
                for (Stored earlier : messages) {
                    if (earlier.from.equals(user) && clientId != null && clientId.equals(earlier.clientId)) {
                        // sent again (a resend of a pending message): acked again, stored once
                        stored = earlier;
                        again = true;
                    }
                }
                if (stored == null) {
                    lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
                    stored = new Stored("s" + nextId(), clientId, user, peer, lastTime, content.toString());
                    messages.add(stored);
                }
            }
            send("<message type='normal' from='" + jid(peer) + "' to='" + jid(user) + "'><ack xmlns='com:drabenex:ack' messageId='"
                    + stored.id + "' trackingId='" + escape(clientId) + "'><delivered time='" + stored.time
                    + "'/></ack></message>");
            Session target = online.get(peer);
            if (target != null && !again) {
                target.send(chatMessage(stored, user, peer));
            }
        }

        private void read(String messageId) {
            Stored found = null;
            synchronized (ChatServer.this) {
                for (Stored message : messages) {
                    if (message.id.equals(messageId) && message.to.equals(user)) {
                        message.readBy.add(user);
                        found = message;
                    }
                }
            }
            Session sender = found == null ? null : online.get(found.from);
            if (sender != null) {
                sender.send("<message type='normal' from='" + jid(user) + "' to='" + jid(found.from) + "'><ack xmlns='com:drabenex:ack' messageId='"
                        + found.id + "'><delivered time='" + found.time + "'/><read time='" + System.currentTimeMillis()
                        + "' userId='" + escape(user) + "'/></ack></message>");
            }
        }
    }

    private static boolean hasMedia(Node message) {
        for (Node child : message.children) {
            if (child.namespace.startsWith("com:drabenex:") && !child.name.equals("ack")) {
                return true;
            }
        }
        return false;
    }

    /** A stored message as the viewer gets it: from the conversation (the other user), with its sender and times. */
    private static String chatMessage(Stored message, String conversation, String viewer) {
        StringBuilder ack = new StringBuilder("<ack xmlns='com:drabenex:ack' messageId='").append(message.id)
                .append("'><delivered time='").append(message.time).append("'/>");
        for (String reader : message.readBy) {
            ack.append("<read time='").append(message.time).append("' userId='").append(escape(reader)).append("'/>");
        }
        return "<message type='chat' id='" + message.id + "' from='" + jid(conversation) + "' to='" + jid(viewer) + "'>"
                + message.content + sender(message.from) + ack + "</ack></message>";
    }

    private List<Stored> visible(String user, String peer) {
        List<Stored> result = new ArrayList<>();
        for (Stored message : messages) {
            boolean between = (message.from.equals(user) && message.to.equals(peer))
                    || (message.from.equals(peer) && message.to.equals(user));
            if (between && !message.deletedFor.contains(user)) {
                result.add(message);
            }
        }
        return result;
    }

    private static String sender(String id) {
        return "<sender xmlns='com:drabenex:sender'><id>" + escape(id) + "</id></sender>";
    }

    private synchronized String nextId() {
        return String.valueOf(++ids);
    }

    private static String jid(String id) {
        return id + "@" + HOST;
    }

    private static String localPart(String jid) {
        return jid == null ? "" : jid.split("@")[0];
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text == null ? "0" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    // ---- attachments over HTTPS --------------------------------------------------------------

    private void serveHttp(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            byte[] body = readAll(exchange.getRequestBody());
            if ("POST".equals(exchange.getRequestMethod()) && parts.length == 4 && parts[1].equals("users")
                    && parts[3].equals("attachment-upload")) {
                String[] account = users.get(parts[2]);
                if (account == null || !account[0].equals(exchange.getRequestHeaders().getFirst("Cookie"))) {
                    reply(exchange, 401, new byte[0]);
                    return;
                }
                String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                byte[] file = filePart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
                if (file == null) {
                    reply(exchange, 400, new byte[0]);
                    return;
                }
                String name = "f" + nextId();
                files.put(name, file);
                String url = "https://" + attachmentsEndPoint() + "/files/" + name;
                reply(exchange, 200, ("{\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod()) && parts.length == 3 && parts[1].equals("files")
                    && files.containsKey(parts[2])) {
                reply(exchange, 200, files.get(parts[2]));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"file\"")) {
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws Exception {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
