/*
 * Banner image loader that hands each path to Glide. It crops the image to a circle when the
 * loader was built with style "circular", and loads the image unchanged for any other style.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader  extends ImageLoader {

    private String style="";
    /**
     * A null style falls through to the plain branch, since the comparison is
     * "circular".equals(style).
     */
    public GlideImageLoader(String s) {
        style=s;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法

        if("circular".equals(style)){
            RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(path);
            // The circle-crop option is applied to the same builder that then loads into the view,
            // so the crop is part of this one request.
            requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            requestBuilder.into(imageView);
        }else{
            Glide.with(context).load(path)
                    .into(imageView);
        }
    }
}
