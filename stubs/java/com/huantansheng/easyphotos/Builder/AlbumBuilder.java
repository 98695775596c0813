// Stand-in for EasyPhotos (com.huantansheng.easyphotos) AlbumBuilder: picks through the platform's picker (and camera) from a headless fragment.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private final FragmentActivity activity;
    private final boolean showCamera;
    private int count = 1;
    private String authority;

    public AlbumBuilder(FragmentActivity activity, boolean showCamera) {
        this.activity = activity;
        this.showCamera = showCamera;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    /** The FileProvider the camera writes its photo through. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.authority = fileProviderAuthority;
        return this;
    }

    /** The platform picker has no puzzle menu. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /** The platform picker has no clean menu. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.builder = this;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "easyphotos").commitNow();
    }

    public static class PickFragment extends Fragment {
        AlbumBuilder builder;
        SelectCallback callback;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                remove();
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The platform picker sets no upper limit, so with a count above 1 any number can be
            // picked and the extras are dropped on return, unlike the library's album, which stops
            // selection at the count.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.count > 1);
            Intent intent = pick;
            if (builder.showCamera && builder.authority != null) {
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(requireContext(), builder.authority, cameraFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            remove();
            if (resultCode != Activity.RESULT_OK) return;
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            Context context = builder.activity;
            ArrayList<Photo> photos = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            try {
                if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                    photos.add(photo(cameraFile, "image/jpeg"));
                }
                for (int i = 0; i < uris.size() && photos.size() < builder.count; i++) {
                    // Each pick is copied into the app's cache and that copy's path is given,
                    // unlike the library, which gives the picture's own file path.
                    File file = new File(new File(context.getCacheDir(), "easyphotos"), System.currentTimeMillis() + "_" + i + ".jpg");
                    copy(context, uris.get(i), file);
                    photos.add(photo(file, context.getContentResolver().getType(uris.get(i))));
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            for (Photo photo : photos) paths.add(photo.path);
            // isOriginal is always false in this stub, as it has no original-size choice.
            callback.onResult(photos, paths, false);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private static void copy(Context context, Uri uri, File file) throws IOException {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        }

        private static Photo photo(File file, String type) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            return new Photo(file.getName(), file.getPath(), file.lastModified(), options.outWidth, options.outHeight,
                    file.length(), 0, type);
        }
    }
}
