// Stand-in for the app's photo web API (no server to be had): on a localhost port it serves pages
// of photo entries (JSON named as models.PhotoItem's fields) built from the image files in one
// folder, the images themselves and thumbnails of them.
package photoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class PhotoApiServer {
    public static final int PAGE_SIZE = 5;
    public static final int THUMB_WIDTH = 24;
    private final File folder;
    private final HttpServer server;

    /** Serves folder's images on port (0: a free one) until stop(). */
    public PhotoApiServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/photos", exchange -> page(exchange, 1));
        server.createContext("/drag_photos", exchange -> page(exchange, 2));
        server.createContext("/images/", exchange -> image(exchange, false));
        server.createContext("/thumbs/", exchange -> image(exchange, true));
        server.start();
    }

    /** The base address, ending in "/". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private List<String> names() {
        String[] names = folder.list((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** PAGE_SIZE entries from the "offset" query parameter on, of the given type. */
    private void page(HttpExchange exchange, int type) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int offset;
        try {
            offset = Integer.parseInt(query.replaceFirst("^.*\\boffset=(-?\\d+).*$", "$1"));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "offset wanted".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> names = names();
        StringBuilder json = new StringBuilder("[");
        for (int i = Math.max(offset, 0); i < Math.min(names.size(), offset + PAGE_SIZE); i++) {
            String name = URLEncoder.encode(names.get(i), StandardCharsets.UTF_8).replace("+", "%20");
            json.append(json.length() > 1 ? "," : "").append(String.format(
                    "{\"id\":%d,\"order\":%d,\"imageUrl\":\"%simages/%s\",\"thumbUrl\":\"%sthumbs/%s\",\"type\":%d,\"status\":1,\"count\":%d}",
                    i + 1, i, url(), name, url(), name, type, names.size()));
        }
        send(exchange, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One of the folder's images, or a THUMB_WIDTH wide PNG of it. */
    private void image(HttpExchange exchange, boolean thumb) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (!names().contains(name)) {
            send(exchange, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(folder, name);
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        if (!thumb) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
            return;
        }
        BufferedImage image = ImageIO.read(file);
        int height = Math.max(1, image.getHeight() * THUMB_WIDTH / image.getWidth());
        BufferedImage small = new BufferedImage(THUMB_WIDTH, height, BufferedImage.TYPE_INT_ARGB);
        small.createGraphics().drawImage(image.getScaledInstance(THUMB_WIDTH, height, java.awt.Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: [folder (stubs/photoapi/images)] [port (a free one)]; prints the base address. */
    public static void main(String[] args) throws IOException {
        PhotoApiServer server = new PhotoApiServer(new File(args.length > 0 ? args[0] : "stubs/photoapi/images"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }
}
