/*
 * Callback for a BaseQuickAdapter item click, receiving the adapter, the clicked view and the
 * position.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {

    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
