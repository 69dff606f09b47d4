/*
 * Robolectric tests of the financial web panel and of the support screen reached from the
 * navigation drawer, each against a fresh backend with a fixed test token signed in. The panel
 * test checks that the WebView's last loaded URL is exactly the one Urls.getPanelUrl builds for
 * that token, and that it points at the test backend. The support test clicks a drawer item and
 * starts the support activity it launched. It then checks that the support SDK's JWT identity
 * carries the same token, and that a typed message is recorded as sent. Two recursive helpers find
 * the first EditText and the first Button in the support screen's view tree.
 */
package br.com.lorvazo.oficial.main.activities.financial;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.zendesk.sdk.model.access.JwtIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.support.SupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.config.Urls;
import br.com.lorvazo.oficial.main.activities.VehicleListActivity;
import br.com.lorvazo.oficial.main.navigationdrawer.NavigationDrawerItems;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinancialPanelActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-bruno");
    }

    @After
    public void tearDown() {
        // The main looper is idled before the backend stops, so work still queued on the main
        // thread runs while the backend is up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void panelShowsTheWebPanelOfTheSignedInUser() {
        FinancialPanelActivity panel = start(FinancialPanelActivity.class, new Intent(context(), FinancialPanelActivity.class));
        WebView web = (WebView) panel.findViewById(R.id.web_view_financial);
        // The URL must equal what Urls.getPanelUrl builds for the signed-in token and must also
        // start with the test backend's URL.
        assertEquals(Urls.getPanelUrl("token-bruno"), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(backend.url()));
    }

    @Test
    public void supportFromTheMenuWritesAsTheSignedInUserAndKeepsWhatWasSent() {
        VehicleListActivity list = start(VehicleListActivity.class);
        ListView menu = (ListView) list.findViewById(R.id.list_navigation_drawer);
        // support ends up holding the last position whose key is ITEM_HOW_IT_WORKS. If no item
        // matches, it stays -1 and the click below is made at position -1.
        int support = -1;
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((br.com.lorvazo.oficial.main.navigationdrawer.adapter.NavigationDrawerAdapter) menu.getAdapter()).getKeyAt(i) == NavigationDrawerItems.ITEM_HOW_IT_WORKS) {
                support = i;
            }
        }
        // A null view is passed, so the list's click listener receives only the position and id.
        menu.performItemClick(null, support, support);
        SupportActivity screen = start(SupportActivity.class, waitForStarted(list, SupportActivity.class));
        // The support identity is a JwtIdentity whose user identifier must be the token used at
        // sign-in.
        assertEquals("token-bruno", ((JwtIdentity) ZendeskConfig.INSTANCE.getIdentity()).getJwtUserIdentifier());

        // The decor view is searched depth-first: the first EditText found is treated as the
        // message box and the first Button as send.
        EditText message = findEditText(screen.getWindow().getDecorView());
        message.setText("Como cancelo uma reserva?");
        findButton(screen.getWindow().getDecorView()).performClick();
        // getSentMessages must hold the typed text as its first entry.
        assertEquals("Como cancelo uma reserva?", SupportActivity.getSentMessages(screen).get(0));
    }

    /**
     * Pre-order, depth-first search: a view that is itself an EditText is returned at once.
     * Otherwise children are tried in index order and the first non-null match is returned, or
     * null when the subtree has none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as findEditText, returning the first Button in child order or null.
     */
    private static android.widget.Button findButton(android.view.View view) {
        if (view instanceof android.widget.Button) {
            return (android.widget.Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = findButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
