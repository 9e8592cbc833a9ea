/*
 * Callback for a click on a child view of a BaseQuickAdapter item, receiving the adapter, the view
 * and the position.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
