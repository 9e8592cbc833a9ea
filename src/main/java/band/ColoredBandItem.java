/*
 * BandItem variant that shows the band picture for a chosen color, using image URLs from the
 * matching BandConfigEntity and bundled drawables as fallback. The constructor looks up the config
 * row by name and version. loadImage parses the row's JSON arrays of logo URLs and color values,
 * picks the URL at the position of the requested color, and passes it to Glide. A listener then
 * fills in a local image for five known colors when loading fails.
 */
package band;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.fitness.JsonUtils;
import app.repository.BandConfigRepository;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.crrepa.ble.conn.type.CRPColor;
import com.dravelio.ring.bioRingo.R;
import com.dravelio.ring.common.db.entity.BandConfigEntity;

import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ColoredBandItem extends BandItem {

    private BandConfigEntity config;

    public ColoredBandItem(String name, String address, String version) {
        super(name, address);

        // An empty version skips the lookup, leaving config null.
        if (!TextUtils.isEmpty(version)) {
            BandConfigRepository configDao = new BandConfigRepository();
            config = configDao.findByKeyAndValue(name, version);
        }
    }

    @Override
    public void loadImage(ImageView imageView, int color) {
        // Without a config the url stays null, Glide reports a failed load and the bundled image
        // for the color is shown.
        String url = null;
        if (config != null) {
            String type = config.getLogo();
            String colors = config.getColors();

            // logo and colors are parallel arrays: the URL at position i belongs to the color at
            // position i.
            final List<String> logo = JsonUtils.fromJsonArray(type, String[].class);
            List<Integer> colorList = JsonUtils.fromJsonArray(colors, Integer[].class);

            // If the color is not found, index stays 0 and the first logo is used. With colors [1,
            // 3, 5] and color 3, the loop stops at i = 1 and logo[1] is loaded.
            int index = 0;
            for (int i = 0; i < colorList.size(); i++) {
                Integer c = colorList.get(i);
                if (c.intValue() == color) {
                    index = i;
                    break;
                }
            }

            url = logo.get(index);
        }

        //首先会动态加载图片
        com.bumptech.glide.Glide
            .with(imageView)
            .load(url)
            .listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A color outside these five leaves the view as it was, though the failure
                        // is still reported as handled.
                        if (color == CRPColor.GUN.getValue()) {
                            imageView.setImageResource(R.drawable.img_space_black);
                        } else if (color == CRPColor.SILVERY.getValue()) {
                            imageView.setImageResource(R.drawable.img_sliver);
                        } else if (color == CRPColor.ROSE_GOLD.getValue()) {
                            imageView.setImageResource(R.drawable.img_rose_gold);
                        } else if (color == CRPColor.GOLD.getValue()) {
                            imageView.setImageResource(R.drawable.img_gold);
                        } else if (color == CRPColor.COFFEE_GOLD.getValue()) {
                            imageView.setImageResource(R.drawable.img_coffee_gold);
                        }

                        // Returning true tells Glide the failure was handled, so it does not apply
                        // its own error drawable to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the view itself.
                        return false;
                    }
                }
            )
            .into(imageView);
    }

}
