/*
 * Helpers shared by the app tests. They drive the main looper, start MainActivity past the privacy
 * prompt, and switch tabs. They also force a RecyclerView to lay out so a row can be clicked, and
 * turn the last started intent into a live activity. They run on the test thread and expect the
 * ids they look up to be present in the layouts.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the main looper until a condition holds, for work that ends on another thread. */
public final class Robo {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 500 tries with a real 10 ms sleep before each idle, about 5 seconds in all,
        // so background threads advance while posted callbacks run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // idle still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 5 s");
        }
    }

    /** Starts the app's main screen, with the privacy terms already agreed to. */
    public static MainActivity startMain() {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps tab i and returns the page it shows. */
    public static Fragment page(MainActivity activity, int index) {
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        tabs.selectTab(index);
        idle();
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(pager.getCurrentItem());
    }

    /** Lays the list out around the given position and returns that item's view. */
    public static View cell(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // RecyclerView creates item views only during measure and layout, so the list is forced to
        // 1080x2000 pixels. If the position still gets no view holder, the lookup returns null and
        // itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static CharSequence title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle();
    }

    /** The activity this one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent from the queue, so each started activity
        // can be taken only once.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Robo() {
    }
}
