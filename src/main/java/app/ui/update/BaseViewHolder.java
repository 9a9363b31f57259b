/*
 * Abstract RecyclerView holder that passes its item view to the superclass.
 */
package app.ui.update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
	public BaseViewHolder(View itemView) {
		super(itemView);
	}
}
