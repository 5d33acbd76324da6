// Stand-in for a media picker library's picker contract: uses the system picture picker (not the real library).
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.activity.result.contract.ActivityResultContract;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class m extends ActivityResultContract<n, o> {
    private n request = new n();
    private Context context;

    @Override
    public Intent createIntent(Context context, n input) {
        request = input; // parseResult does not get the request back
        this.context = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (input.getMax() > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public o parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
            for (Uri uri : uris) {
                if (uri != null && items.size() < Math.max(1, request.getMax())) items.add(toModel(uri));
            }
        }
        return new o(!items.isEmpty(), request.getRequestCode(), items);
    }

    private MediaModel toModel(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null && "content".equals(uri.getScheme()) && context != null) {
            try (Cursor c = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) path = c.getString(0);
            } catch (Exception ignored) { // no DATA column: use the Uri text
            }
        }
        if (path == null) path = uri.toString();
        MediaModel model = new MediaModel();
        model.setPath(path);
        model.setName(uri.getLastPathSegment());
        File file = new File(path);
        if (file.isFile()) model.setSize(file.length());
        return model;
    }
}
