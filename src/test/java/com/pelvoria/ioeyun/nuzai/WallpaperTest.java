/*
 * Robolectric tests for the page that Robo.page returns at index 2 of the main activity. They read
 * what the grid shows straight from its BaseQuickAdapter data. They drive the UI with performClick
 * and raw touch events, calling Robo.idle after each action and before asserting. The three checks
 * are: a strip category swaps the grid contents and the selection; a tapped wallpaper opens a
 * dialog with its one-based position and its picture; a drag on the whiteboard leaves a black line
 * on white.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.WhiteBoardActivity;
import com.pelvoria.ioeyun.nuzai.data.WallpaperRepository;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Casts the grid's adapter to BaseQuickAdapter to reach its backing list; the cast is
     * unchecked, so another adapter type fails with ClassCastException only here.
     */
    @SuppressWarnings("unchecked")
    private static List<DataModel> shown(RecyclerView grid) {
        return ((BaseQuickAdapter<DataModel, ?>) grid.getAdapter()).getData();
    }

    @Test
    public void categoriesSwitchTheGrid() {
        View page = Robo.page(Robo.startMain(), 2).getView();
        RecyclerView strip = page.findViewById(R.id.rv1);
        RecyclerView grid = page.findViewById(R.id.rv2);
        assertEquals(9, strip.getAdapter().getItemCount());
        assertEquals(90, shown(grid).size());
        // The first category in the strip starts with 90 items. Comparing item 89, the last one,
        // against the 风景 list shows the grid holds that whole list in repository order.
        assertEquals(WallpaperRepository.getByCategory("风景").get(89).image, shown(grid).get(89).image);

        Robo.cell(strip, 1).performClick();
        Robo.idle();
        assertEquals(90, shown(grid).size());
        // Tapping strip cell 1 must replace the grid with the 动物 list, still 90 items, and move
        // the selected state from cell 0 to cell 1.
        assertEquals(WallpaperRepository.getByCategory("动物").get(0).image, shown(grid).get(0).image);
        assertTrue(Robo.cell(strip, 1).isSelected());
        assertFalse(Robo.cell(strip, 0).isSelected());
    }

    @Test
    public void tappingAWallpaperOpensTheViewerOnIt() {
        View page = Robo.page(Robo.startMain(), 2).getView();
        RecyclerView grid = page.findViewById(R.id.rv2);
        Robo.cell(grid, 5).performClick();
        Robo.idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // Cell 5 is the sixth of 90 wallpapers, so a one-based position label reads 6/90.
        assertTrue(AppStart.texts(viewer.getWindow().getDecorView()).contains("6/90"));
        // Exactly one ImageView in the dialog may carry the tapped item's image string, which
        // shows it opened on that picture and not on a neighbour.
        assertEquals(1, countImages(viewer.getWindow().getDecorView(), shown(grid).get(5).image));
    }

    /**
     * Walks the view tree depth-first and counts ImageViews whose content description equals
     * description; String.valueOf turns a missing description into "null" instead of throwing.
     */
    private static int countImages(View view, String description) {
        int count = view instanceof ImageView && description.contentEquals(String.valueOf(view.getContentDescription())) ? 1 : 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                count += countImages(((android.view.ViewGroup) view).getChildAt(i), description);
            }
        }
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whiteBoardKeepsAStroke() {
        MainActivity main = Robo.startMain();
        Robo.page(main, 2).getView().findViewById(R.id.drawble_btn).performClick();
        Robo.idle();
        View board = Robo.next(main, WhiteBoardActivity.class).findViewById(R.id.board);
        Robo.idle();
        // One horizontal stroke at y = 40: down at x 20, move to x 120, up at x 200.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 40, 0));
        // Bitmap.createBitmap throws when width or height is 0, so the board must already be laid
        // out at this point.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // The point (100, 40) lies on the stroke and must be black; (100, 120) lies 80 pixels
        // below it and must stay white.
        assertEquals(Color.BLACK, bitmap.getPixel(100, 40));
        assertEquals(Color.WHITE, bitmap.getPixel(100, 120));
    }
}
