/*
 * Loads an image URL into an ImageView with OkHttp. load enqueues the request, and the callback
 * decodes the body on OkHttp's worker thread, clips it to rounded corners if asked, and posts
 * setImageBitmap to the main looper. A null or empty URL, or a body that fails to decode, leaves
 * the view untouched. downloadImage hands off to OkFileUtils with a path under the app's files
 * directory.
 */
package com.bralazo.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bralazo.net_okgo.OkFileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Images: fetched off the main thread, decoded, then set on the main thread. They need no login,
 * so they go through a client of their own, not the API client with its interceptors.
 */
public class GlideUtils {

    /**
     * One client is shared by every load, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The context is not used here; a radius of 0 means no rounding.
        load(url, imageView, 0);
    }

    public static void loadWithCorners(Context context, String url, ImageView imageView, int radius) {
        load(url, imageView, radius);
    }

    /** Saves the image at url as dir/name under the app's files dir. */
    public static void downloadImage(Context context, String url, String dir, String name) {
        OkFileUtils.getInstance().downloadFile(url, new File(context.getFilesDir(), dir).getPath(), name);
    }

    private static void load(String url, final ImageView imageView, final int radius) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap;
                try {
                    // A body that is not a decodable image yields null.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    // Closed even when decoding throws, which releases the connection.
                    response.close();
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap shown = radius > 0 ? roundCorners(bitmap, radius) : bitmap;
                // Views may only be touched on the main thread, so the finished bitmap is posted
                // there.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(shown));
            }
        });
    }

    private static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Path clip = new Path();
        // The rounded rectangle covers the whole bitmap, and radius is used for both the x and y
        // corner radii, in pixels.
        clip.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, Path.Direction.CW);
        Canvas canvas = new Canvas(out);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }
}
