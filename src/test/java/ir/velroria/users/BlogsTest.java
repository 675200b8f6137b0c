/*
 * Drives the blogs tab and FaqActivity against the in-process ApiServer. One test checks that the
 * list shows the server's two posts and that a row opens BlogsActivity with its title and HTML.
 * The other points the app at a server with empty data and expects the empty text in both screens.
 */
package ir.velroria.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Paths;

import ir.velroria.users.View.Activity.BlogsActivity;
import ir.velroria.users.View.Activity.FaqActivity;
import ir.velroria.users.View.Activity.MainActivity;
import stub.ApiServer;

public class BlogsTest extends AppTest {

    /**
     * Returns the adapter of a RecyclerView, which stays null until the screen has received its
     * data.
     */
    private static RecyclerView.Adapter<?> adapter(Activity activity, int list) {
        return activity.<RecyclerView>findViewById(list).getAdapter();
    }

    @Test
    public void blogsTabListsPostsAndOpensOne() throws IOException {
        MainActivity main = openMain();
        click(main, R.id.rlBlog);
        // Polls until the tab's list exists and holds both posts. The following idle lets layout
        // run so the rows are child views before getChildAt is called.
        waitFor(() -> main.findViewById(R.id.rvBlogs) != null && adapter(main, R.id.rvBlogs).getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.tvEmpty).getVisibility());
        View row = main.<RecyclerView>findViewById(R.id.rvBlogs).getChildAt(1);
        assertEquals("صادرات خشکبار", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.findViewById(R.id.rlBlog).performClick();

        BlogsActivity post = next(BlogsActivity.class);
        assertEquals("صادرات خشکبار", post.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals("<p>بازارهای همسایه تقاضای بالایی دارند.</p>",
                shadowOf(post.<WebView>findViewById(R.id.webView)).getLastLoadData().data);
        click(post, R.id.rlBack);
        assertTrue(post.isFinishing());
    }

    @Test
    public void emptyBlogsAndFaqShowTheEmptyText() throws IOException {
        ApiServer full = server;
        // Port 0 lets the system pick a free port. Setting the property sends every later
        // ApiClient.getClient call to this server. The finally block stops it and restores the
        // shared server for the other tests.
        server = new ApiServer(0, Paths.get("stubs/empty.json"));
        System.setProperty("velroria.baseUrl", server.getBaseUrl());
        try {
            MainActivity main = openMain();
            click(main, R.id.rlBlog);
            waitFor(() -> main.findViewById(R.id.rvBlogs) != null
                    && main.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

            // Started directly with no intent, since FaqActivity reads its data only from the
            // server.
            FaqActivity faq = start(FaqActivity.class, null);
            waitFor(() -> faq.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
            assertEquals(0, adapter(faq, R.id.rvFaq).getItemCount());
        } finally {
            server.stop();
            server = full;
            System.setProperty("velroria.baseUrl", server.getBaseUrl());
        }
    }
}
