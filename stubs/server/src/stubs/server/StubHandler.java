/*
 * Stand-in for the app's backend, written from the app's calls.
 *
 * Two things that are not app endpoints: the photos the data set points at (any path under
 * /images/ answers a small PNG, its colour taken from the path, so image loaders get a real
 * picture), and the outbox a test reads the codes from (GET /__stub/outbox[?to=...]).
 */
package stubs.server;

import static stubs.server.BackendServer.object;

import com.google.gson.JsonArray;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class StubHandler {
    private final Store store;

    StubHandler(Store store) {
        this.store = store;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/images/.+", this::image);
        r.add("GET", "/__stub/outbox", this::outbox);
    }

    private Resp image(Req r) throws IOException {
        return new Resp(200, "image/png", picture(r.path));
    }

    /** A small PNG of one colour, taken from the path (also the payment gateway stand-in's bank logos). */
    public static byte[] picture(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int hash = path.hashCode();
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, 96, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Resp outbox(Req r) {
        String to = r.text("to");
        JsonArray list = new JsonArray();
        for (Store.Message m : store.outbox) {
            if (to.isEmpty() || m.to.equalsIgnoreCase(to)) {
                list.add(object("channel", m.channel, "to", m.to, "text", m.text, "code", m.code,
                        "request_id", m.requestId, "sent_at", m.sentAt));
            }
        }
        return Resp.json(object("messages", list));
    }
}
