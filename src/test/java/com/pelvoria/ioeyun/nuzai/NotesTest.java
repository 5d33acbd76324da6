/*
 * Tests notes stored with LitePal. The home list filters notes by type and counts each type.
 * AddcaipuActivity saves trimmed content with the current date and time, and an edit rewrites the
 * same row. Picked images make a round trip as a comma-joined list, and the picker waits for the
 * storage permission. The helpers write rows directly, read views by id, and tap and then idle the
 * main looper so posted work finishes before any assertion.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.AddcaipuActivity;
import com.pelvoria.ioeyun.nuzai.adapter.BijiAdapter;
import com.pelvoria.ioeyun.nuzai.adapter.RecipeAdapter;
import com.pelvoria.ioeyun.nuzai.entity.BijiModel;
import com.pelvoria.ioeyun.nuzai.util.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Saving assigns the row id and makes the note visible to the home screen when it loads; the
     * date and time are fixed values.
     */
    private static BijiModel note(int type, String content) {
        BijiModel m = new BijiModel();
        m.type = type;
        m.content = content;
        m.time = "2024-01-02";
        m.timems = "08:30";
        m.save();
        return m;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static BijiAdapter homeAdapter(Activity a) {
        return (BijiAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Robo.idle();
    }

    /**
     * The top bar's right button is the save action on AddcaipuActivity.
     */
    private static void save(AddcaipuActivity a, String content) {
        ((EditText) a.findViewById(R.id.input)).setText(content);
        click(a, R.id.topbar_right_btn);
    }

    /**
     * Entry 0 of this data is the placeholder "0", whose cell opens the picker.
     */
    private static List<String> cells(Activity a) {
        return ((RecipeAdapter) ((RecyclerView) a.findViewById(R.id.rv1)).getAdapter()).getData();
    }

    @Test
    public void homeListsNotesByTypeWithCounts() {
        note(1, "a");
        note(2, "b");
        note(2, "c");
        note(4, "d");
        // The home list opens on type 1, so only note "a" shows before any type icon is tapped.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idle();
        assertEquals(Arrays.asList("a"), contents(homeAdapter(home).getData()));
        // Tapping iv2 shows the two type 2 notes in insertion order, b then c.
        click(home, R.id.iv2);
        assertEquals(Arrays.asList("b", "c"), contents(homeAdapter(home).getData()));
        // Each label counts every note of its type, whatever type is selected: 1, 2, 0 and 1 for
        // the rows saved above.
        assertEquals("学习（1）", text(home, R.id.tv1));
        assertEquals("工作（2）", text(home, R.id.tv2));
        assertEquals("旅行（0）", text(home, R.id.tv3));
        assertEquals("梦想（1）", text(home, R.id.tv4));
        assertFalse(homeAdapter(home).hasEmptyView());
        // Type 3 has no notes, so the adapter switches to its empty view.
        click(home, R.id.iv3);
        assertTrue(homeAdapter(home).hasEmptyView());
    }

    private static List<String> contents(List<BijiModel> notes) {
        return notes.stream().map(n -> n.content).collect(Collectors.toList());
    }

    @Test
    public void addNoteSavesTypeAndTimeAndShowsOnHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The stored type comes from the rb3 radio button on the add screen, not from the type
        // selected on the home screen.
        click(main.get(), R.id.iv3);
        click(main.get(), R.id.add_bj);
        AddcaipuActivity add = Robo.next(main.get(), AddcaipuActivity.class);
        // The time is read before and after the save, and the stored minute must equal one of
        // them, so the test still passes if the clock crosses a minute boundary.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        click(add, R.id.rb3);
        // The surrounding spaces must be trimmed from the stored content.
        save(add, "  旅行笔记  ");
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<BijiModel> saved = LitePal.where("type = 3").find(BijiModel.class);
        assertEquals(1, saved.size());
        assertEquals("旅行笔记", saved.get(0).content);
        assertEquals(day, saved.get(0).time);
        assertTrue(saved.get(0).timems.equals(before) || saved.get(0).timems.equals(after));
        // Restarting the main activity must reload its list, so the new note appears without
        // rebuilding the activity.
        main.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList("旅行笔记"), contents(homeAdapter(main.get()).getData()));
        assertEquals("旅行（1）", text(main.get(), R.id.tv3));
    }

    @Test
    public void blankNoteIsNotSaved() {
        AddcaipuActivity add = Robolectric.buildActivity(AddcaipuActivity.class).setup().get();
        click(add, R.id.rb3);
        // Whitespace-only content counts as empty: a toast appears, the screen stays open, and no
        // row is written.
        save(add, "   ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, LitePal.where("type = 3").count(BijiModel.class));
    }

    @Test
    public void tappingNoteEditsSameRow() {
        BijiModel old = note(1, "旧内容");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idle();
        Robo.cell(home.findViewById(R.id.rv), 0).performClick();
        Robo.idle();
        AddcaipuActivity edit = Robo.next(home, AddcaipuActivity.class);
        // The edit screen gets the note id as the long extra "cpid"; -1 is only the default this
        // test uses for a missing extra.
        assertEquals(old.id, edit.getIntent().getLongExtra("cpid", -1));
        assertEquals("旧内容", text(edit, R.id.input));
        save(edit, "新内容");
        // An edit must update the row in place, so the table still holds one row.
        assertEquals(1, LitePal.where("1 = 1").count(BijiModel.class));
        assertEquals("新内容", LitePal.find(BijiModel.class, old.id).content);
        // A note of type 4 must open with rb4 checked, and saving it keeps type 4.
        Intent open = new Intent(home, AddcaipuActivity.class).putExtra("cpid", note(4, "梦").id);
        AddcaipuActivity dream = Robolectric.buildActivity(AddcaipuActivity.class, open).setup().get();
        assertTrue(((RadioButton) dream.findViewById(R.id.rb4)).isChecked());
        save(dream, "梦2");
        assertEquals(4, LitePal.where("content = ?", "梦2").findFirst(BijiModel.class).type);
    }

    @Test
    public void pickedPicturesAreStoredAndShownAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted first, so tapping the placeholder goes straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddcaipuActivity add = Robolectric.buildActivity(AddcaipuActivity.class).setup().get();
        Robo.cell(add.findViewById(R.id.rv1), 0).performClick();
        Robo.idle();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent data = new Intent();
        // Two picked files arrive as ClipData items, and their URIs become the paths /sdcard/a.jpg
        // and /sdcard/b.jpg, which follow the placeholder.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/a.jpg"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.jpg")));
        data.setClipData(clip);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, data);
        List<String> cells = Arrays.asList("0", "/sdcard/a.jpg", "/sdcard/b.jpg");
        assertEquals(cells, cells(add));
        save(add, "有图");
        BijiModel saved = LitePal.where("1 = 1").findFirst(BijiModel.class);
        // The paths are stored comma-joined without the placeholder, and reopening the note
        // rebuilds the same cells with the placeholder first.
        assertEquals("/sdcard/a.jpg,/sdcard/b.jpg", saved.image);
        Intent open = new Intent(app, AddcaipuActivity.class).putExtra("cpid", saved.id);
        AddcaipuActivity again = Robolectric.buildActivity(AddcaipuActivity.class, open).setup().get();
        assertEquals(cells, cells(again));
        save(again, "有图2");
        // Saving the reopened note without changes must neither duplicate nor drop a path.
        assertEquals("/sdcard/a.jpg,/sdcard/b.jpg", LitePal.find(BijiModel.class, saved.id).image);
    }

    @Test
    public void pickerOpensOnlyAfterTheSystemGrantsStorage() {
        // Runs once with a denied result and once with a granted one; the picker may start only
        // for the granted result.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            AddcaipuActivity add = Robolectric.buildActivity(AddcaipuActivity.class).setup().get();
            Robo.cell(add.findViewById(R.id.rv1), 0).performClick();
            Robo.idle();
            ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            // Feeds the recorded request code and permission back as the system's answer.
            add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
            boolean picker = false;
            // Drains every activity started for a result and records whether any of them was the
            // content picker.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
                picker |= Intent.ACTION_GET_CONTENT.equals(i.intent.getAction());
            }
            assertEquals(result == PackageManager.PERMISSION_GRANTED, picker);
        }
    }

    @Test
    public void imageListsKeepOnePlaceholder() {
        // Join drops the exact value "0" but keeps values that merely contain 0, so [0,10,0,a0]
        // gives "10,a0". Split drops both blank segments and placeholders.
        assertEquals("10,a0", DataUtils.joinImages(Arrays.asList("0", "10", "0", "a0")));
        assertEquals(Arrays.asList("10", "a0"), DataUtils.splitImages("0,10,,0,a0"));
        assertEquals(Arrays.asList("a"), DataUtils.splitImages(DataUtils.joinImages(Arrays.asList("0", "a"))));
        assertEquals("", DataUtils.joinImages(Arrays.asList("0")));
        assertTrue(DataUtils.splitImages("").isEmpty());
    }
}
