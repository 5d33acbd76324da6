// Stand-in for an image viewer library's full-screen viewer: a Dialog with one Glide-loaded image (not the real library).
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.List;

public class a {
    private Context context;
    private int index;
    private List<String> urls = new ArrayList<>();
    private boolean showIndex;
    private boolean closeOnTap;

    public static a l() { return new a(); }
    public a F(Context context) { this.context = context; return this; }
    public a H(int index) { this.index = index; return this; }
    public a G(List<String> urls) { this.urls = urls == null ? new ArrayList<>() : urls; return this; }
    public a I(boolean showIndex) { this.showIndex = showIndex; return this; }
    public a J(boolean closeOnTap) { this.closeOnTap = closeOnTap; return this; }

    public a K() {
        if (context == null || urls.isEmpty()) return this;
        int pos = Math.max(0, Math.min(index, urls.size() - 1));
        String url = urls.get(pos);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(context);
        image.setContentDescription(url);
        if (closeOnTap) image.setOnClickListener(v -> dialog.dismiss());
        root.addView(image); // FrameLayout default: match_parent both ways
        if (showIndex) {
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText((pos + 1) + "/" + urls.size());
            label.setPadding(0, 0, 0, 48);
            int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.addView(label, new FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        dialog.setContentView(root);
        Glide.with(context).load(url).into(image);
        dialog.show();
        return this;
    }
}
