/*
 * Editor for a note with a category from 1 to 4, text and attached images, saved through LitePal
 * as a BijiModel. Launcher.start opens it with a "cpid" extra to edit that stored note; without
 * the extra, a new note is made. imagePaths always starts with a "0" placeholder for the add cell,
 * and the grid adapter shows that same list, so picked images appended to it appear after a
 * refresh. The Save button and the add cell only record an action code and show an interstitial;
 * the picking or saving happens in the task that initListeners posts, which reads that code when
 * it runs.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;
import com.quexin.pickmedialib.o;
import com.pelvoria.ioeyun.nuzai.ViewIds;
import com.pelvoria.ioeyun.nuzai.ad.AdBaseActivity;
import com.pelvoria.ioeyun.nuzai.adapter.RecipeAdapter;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;
import com.pelvoria.ioeyun.nuzai.entity.BijiModel;
import com.pelvoria.ioeyun.nuzai.util.DataUtils;
import com.pelvoria.ioeyun.nuzai.util.PermissionUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.litepal.LitePal;

public final class AddcaipuActivity extends AdBaseActivity {

    /**
     * Holds -1 until a button is pressed; the posted task in initListeners does nothing for any
     * value other than 0 or 1.
     */
    private int action = -1;
    /**
     * 1, the value rb1 sets, or the edited note's type, until another radio button is checked.
     */
    private int type = 1;
    /**
     * Position 0 holds "0", the add cell; real image paths follow from position 1.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    public static final Launcher Companion = new Launcher(null);
    /**
     * Registered in initViews and null before that, which the permission callback checks.
     */
    private androidx.activity.result.ActivityResultLauncher<n> launcher;
    private BijiModel model = new BijiModel();


    /**
     * These static accessors let the anonymous callbacks reach the base class's activity field and
     * the launcher.
     */
    public static final BaseActivity getHostContext(AddcaipuActivity $this) {
        return $this.activity;
    }

    public static final androidx.activity.result.ActivityResultLauncher getLauncher(AddcaipuActivity $this) {
        return $this.launcher;
    }



    /**
     * Created lazily by findViewCached; maps a view id to its view.
     */
    private HashMap viewCache;


    public RecipeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcaipu;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddcaipuActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("笔记");
        Button button = ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).addRightTextButton("保存", R.id.topbar_right_btn);
        button.setTextColor(Color.parseColor("#000000"));
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddcaipuActivity.this.setAction(1);
                AddcaipuActivity.runPendingAction(AddcaipuActivity.this);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rv1);
        // Five image cells per row.
        recyclerView.setLayoutManager((new GridLayoutManager(this.activity, 5)));
        this.adapter = new RecipeAdapter();
        recyclerView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the add cell at position 0 reacts; taps on picked images do nothing.
                if (position == 0) {
                    AddcaipuActivity.this.setAction(0);
                    AddcaipuActivity.runPendingAction(AddcaipuActivity.this);
                }

            }
        });



        if (this.getIntent().hasExtra("cpid")) {
            // Loads the stored note and copies its type, text and images into the screen, so
            // saving updates that note instead of making a new row.
            this.model = LitePal.find(BijiModel.class, this.getIntent().getLongExtra("cpid", 0L));
            this.type = this.model.type;
            ((RadioGroup) findViewCached(ViewIds.radioGroup)).check(new int[]{R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4}[this.type - 1]);
            // The placeholder goes first, so stored images start at position 1.
            this.imagePaths.add("0");
            if (!TextUtils.isEmpty(this.model.image)) {
                this.imagePaths.addAll(DataUtils.splitImages(this.model.image));
            }

            ((EditText) findViewCached(ViewIds.input)).setText(this.model.content);
        } else {
            this.imagePaths.add("0");
        }

        // The adapter shows this same list object, so later additions to imagePaths need only a
        // notify call.
        this.adapter.setNewInstance(this.imagePaths);

        // Registered here, while the activity is being created, because the Activity Result API
        // requires registration before the activity starts.
        launcher=registerForActivityResult(new m(), new androidx.activity.result.ActivityResultCallback<o>() {
            @Override
            public final void onActivityResult(o it) {
                // When the result passes the d() and b() == 1 check, each returned item's path is
                // appended after the existing entries and the grid is refreshed.
                if (it.d() && it.b() == 1) {
                    Iterator<MediaModel> img=it.c().iterator();
                    while (img.hasNext()){
                        MediaModel item=img.next();

                        AddcaipuActivity.this.getImagePaths().add(item.getPath());
                        AddcaipuActivity.this.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

        ((RadioGroup) this.findViewCached(ViewIds.radioGroup)).setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {

            // Maps the checked button back to its type, rb1 to 1 up to rb4 to 4; any other id
            // leaves type unchanged.
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedType;
                switch(checkedId) {
                    case R.id.rb1: {
                        selectedType = 1;
                        AddcaipuActivity.this.setType(selectedType);

                        break;
                    }
                    case R.id.rb2: {
                        selectedType = 2;
                        AddcaipuActivity.this.setType(selectedType);

                        break;
                    }
                    case R.id.rb3: {
                        selectedType = 3;
                        AddcaipuActivity.this.setType(selectedType);
                        break;

                    }
                    case R.id.rb4: {
                        selectedType = 4;
                        AddcaipuActivity.this.setType(selectedType);

                        break;
                    }
                }

            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).post(new Runnable() {
            public final void run() {
                // 0: pick images, 1: save the note
                int pendingAction = AddcaipuActivity.this.getAction();
                if (pendingAction != 0) {
                    if (pendingAction == 1) {
                        EditText inputView = (EditText) AddcaipuActivity.this.findViewCached(ViewIds.input);
                        Editable inputText = inputView.getText();

                        // Blank or whitespace-only text shows a toast (content cannot be empty)
                        // and stops here: nothing is saved and the screen stays open.
                        if (TextUtils.isEmpty(StringsKt.trim(inputText).toString())) {
                            Toast.makeText(AddcaipuActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (AddcaipuActivity.this.getModel() == null) {
                            AddcaipuActivity.this.setModel(new BijiModel());
                        }

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat formathm = new SimpleDateFormat("HH:mm");




                        // time gets the day as yyyy-MM-dd and timems gets the 24-hour hour and
                        // minute as HH:mm, both read from the clock at save.
                        String ti = format.format( new Date());

                        String tims=formathm.format( new Date());

                        BijiModel savedModel = AddcaipuActivity.this.getModel();
                        EditText inputField = (EditText) AddcaipuActivity.this.findViewCached(ViewIds.input);
                        Editable content = inputField.getText();
                        savedModel.content = StringsKt.trim(content).toString();
                        AddcaipuActivity.this.getModel().time = ti;
                        AddcaipuActivity.this.getModel().type = AddcaipuActivity.this.getType();
                        AddcaipuActivity.this.getModel().timems=tims;
                        // More than one entry means at least one picked image besides the
                        // placeholder; the full list, placeholder included, is passed to
                        // joinImages. With no images, any existing image value is kept.
                        if (AddcaipuActivity.this.getAdapter().getData().size() > 1) {
                            AddcaipuActivity.this.getModel().image = DataUtils.joinImages(AddcaipuActivity.this.getAdapter().getData());
                        }

                        // LitePal inserts a new note or updates the loaded one, then the screen
                        // closes.
                        AddcaipuActivity.this.getModel().save();
                        Toast.makeText(AddcaipuActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        AddcaipuActivity.this.finish();
                    }

                } else {
                    // Action 0: asks for storage write permission and, once it is granted,
                    // launches the picker if the launcher is registered.
                    PermissionUtil.requestPermissions(AddcaipuActivity.getHostContext(AddcaipuActivity.this), new PermissionUtil.Callback() {
                        public final void onGranted() {
                            androidx.activity.result.ActivityResultLauncher it = AddcaipuActivity.getLauncher(AddcaipuActivity.this);
                            if (it != null) {
                                n picker = new n();
                                picker.p();
                                picker.o(9);
                                picker.q(1);
                                it.launch(picker);
                            }

                        }
                    }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                }

            }
        });
    }

    /**
     * Only shows the interstitial; the recorded action is not carried out here.
     */
    public static final void runPendingAction(AddcaipuActivity $this) {
        $this.showInterstitialAd();
    }

    /**
     * Looks up each id once and caches the result; an id that finds no view stores null, which
     * reads as a miss, so it is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View modelView = (View) viewCache.get(id);
        if (modelView == null) {
            modelView = findViewById(id);
            viewCache.put(id, modelView);
        }

        return modelView;
    }

    /**
     * Static entry point, reached through Companion.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * A null context is ignored; the id becomes the "cpid" extra that switches the screen to
         * editing.
         */
        public final void start(Context context, long id) {
            if (context != null) {
                context.startActivity(new Intent(context, AddcaipuActivity.class).putExtra("cpid", id));
            }

        }



        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final ArrayList<String> getImagePaths() {
        return this.imagePaths;
    }

    /**
     * Throws if called before initViews creates the adapter.
     */
    public final RecipeAdapter getAdapter() {
        RecipeAdapter current = this.adapter;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("madapter");
        }

        return current;
    }

    public final BijiModel getModel() {
        return this.model;
    }

    public final int getType() {
        return this.type;
    }

    public final int getAction() {
        return this.action;
    }

    public final void setModel(BijiModel model) {
        // Rejects null with an exception, so model stays non-null through this setter.
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.model = model;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setAction(int action) {
        this.action = action;
    }
}
