/*
 * Declares the callbacks a view uses to obtain drawables, item counts, offsets and item sizes by
 * index, leaving every lookup to the implementer.
 */
package drawable.provider;

import android.graphics.drawable.Drawable;

/**
 * Drawable 及尺寸数据提供接口
 */
public interface DrawableProvider {
    int getCount(int pageIndex, int sideIndex);
    
    int getOffset(int pageIndex, int sideIndex);
    
    Drawable getDrawable(int x, int y);
    
    Drawable getTileDrawable(int y, int z);
    
    Drawable getBadgeDrawable(int status);
    
    Drawable getIcon(int index);
    
    int getItemWidth(int index);
    
    int getItemHeight(int index);
}
