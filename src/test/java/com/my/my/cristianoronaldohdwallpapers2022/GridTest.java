/*
 * Checks CustomAdapter end to end against a local HTTP server. servePng serves blank PNGs of given
 * sizes. The test binds three items: two served paths and one path with no handler. It lays the
 * grid out so each position has a holder, then pumps the main looper until the first two cells
 * show bitmaps. Bitmap widths tell which image reached which cell, and the third cell must stay
 * empty without finishing the activity.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    private static void servePng(HttpServer server, String path, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The widths differ (3 and 7), so a cell's decoded bitmap width shows which URL was loaded
        // into it.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        server.createContext(path, exchange -> {
            // The length given here must equal the bytes written next, or the client reads a short
            // or overlong body.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
    }

    private static Bitmap bitmapAt(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // grid must be measured and laid out before this is called.
        ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(position).itemView;
        return cell.getDrawable() == null ? null : ((BitmapDrawable) cell.getDrawable()).getBitmap();
    }

    @Test
    public void cellsShowTheImagesOfTheirUrlsAndAFailedOneStaysEmpty() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        servePng(server, "/a.png", 3, 5);
        servePng(server, "/b.png", 7, 2);
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            grid.setAdapter(new CustomAdapter(Arrays.asList(new Custom_Items(base + "/a.png"),
                    new Custom_Items(base + "/b.png"), new Custom_Items(base + "/missing.png")), activity));
            // An exact 480 by 2000 size leaves room for all three cells, so each position gets a
            // holder.
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 2000);
            // Runs at most 100 rounds of 100 ms looper time plus 20 ms real sleep. Picasso loads
            // off the main thread in real time and delivers on the main looper, so both are
            // needed. The loop stops early once both bitmaps are present.
            for (int i = 0; i < 100 && (bitmapAt(grid, 0) == null || bitmapAt(grid, 1) == null); i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertEquals(3, bitmapAt(grid, 0).getWidth());
            assertEquals(7, bitmapAt(grid, 1).getWidth());
            // No context handles /missing.png, so the server answers 404 and the cell keeps no
            // drawable.
            assertNull(bitmapAt(grid, 2));
            assertFalse(activity.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
