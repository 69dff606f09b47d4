/*
 * Walks the rating of a finished rental through three screens against the in-process backend, with
 * Ana signed in. The test creates a rental for Ana on vehicle 12 in server state and marks it
 * confirmed. It passes the rental id as a string to the block screen, follows the intent it starts
 * to the form, and posts a review. It then checks the server's stored review, and checks that the
 * result screen loads the rental and shows the driver's comment.
 */
package br.com.lorvazo.oficial.old.activity.review;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;

import backend.BackendServer;
import backend.Rentals;
import backend.State;
import br.com.lorvazo.oficial.R;

import static br.com.lorvazo.oficial.AppTestSupport.context;
import static br.com.lorvazo.oficial.AppTestSupport.signIn;
import static br.com.lorvazo.oficial.AppTestSupport.start;
import static br.com.lorvazo.oficial.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rating a finished rental (nothing starts the block screen): block, form, posted review, result. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRentalScreensTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        signIn("token-ana");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void driverRatesTheCarOfAFinishedRental() {
        State state = backend.state();
        OffsetDateTime begin = OffsetDateTime.parse("2026-11-20T10:00:00-03:00");
        // The rental is made directly in server state for user 1 and vehicle 12, two days long.
        // Its state is set to confirmed by hand rather than through the app.
        Rentals.Rental rental = state.rentals.create(state.user(1), state.vehicle(12), begin, begin.plusDays(2));
        rental.state = Rentals.CONFIRMED;
        String id = String.valueOf(rental.id);

        ReviewRentalBlockActivity block = start(ReviewRentalBlockActivity.class,
                new Intent(context(), ReviewRentalBlockActivity.class).putExtra("rentalId", id));
        assertEquals(id, ((TextView) block.findViewById(R.id.tvRentalId)).getText().toString());
        block.findViewById(R.id.btnReviewRental).performClick();
        // The block screen's button must start the review form; its intent is taken from the
        // application's started activities.
        Intent form = shadowOf(block.getApplication()).getNextStartedActivity();
        assertEquals(ReviewRentalActivity.class.getName(), form.getComponent().getClassName());

        ReviewRentalActivity review = start(ReviewRentalActivity.class, form);
        long now = SystemClock.uptimeMillis();
        // A single down event at (0,0) is dispatched to the view with that id; the posted review
        // is later expected to carry 4 stars.
        review.findViewById(442 + 3).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((EditText) review.findViewById(R.id.edReviewDesc)).setText("Carro econômico, entrega no horário.");
        review.findViewById(R.id.btnSendReviewRental).performClick();
        waitFor(() -> backend.called("POST /api/rental/" + id + "/review"));
        // After the post is recorded, the server's review summary for vehicle 12 must reach one
        // review, and the latest review must have 4 stars.
        waitFor(() -> state.reviewsOf(12).get("reviewCount").getAsInt() == 1);
        assertEquals(4, state.reviewsOf(12).getAsJsonArray("lastReviews").get(0).getAsJsonObject().get("stars").getAsInt());

        // Clearing the log makes the next wait match only the result screen's own request for the
        // rental.
        backend.requests.clear();
        ReviewRentalResultActivity result = start(ReviewRentalResultActivity.class,
                new Intent(context(), ReviewRentalResultActivity.class).putExtra("rentalId", id));
        waitFor(() -> backend.called("POST /api/rental/" + id));
        TextView comments = (TextView) result.findViewById(R.id.tvDriverDescReview);
        // The comment arrives asynchronously, so the test waits for any text before comparing it.
        waitFor(() -> comments.getText().length() > 0);
        assertEquals("Carro econômico, entrega no horário.", comments.getText().toString());
        assertEquals("Ana", ((TextView) result.findViewById(R.id.tvDriverName)).getText().toString());
        // Only the driver has reviewed, so the empty owner-review area must be visible.
        assertEquals(View.VISIBLE, result.findViewById(R.id.rlReviewOwnerEmpty).getVisibility());
    }
}
