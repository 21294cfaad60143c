/*
 * Shows one toggle button per reason in a RecyclerView and stores each toggle's checked state in
 * its ReasonsModel. Because of this, selections survive recycling and getSelectedReasons reads
 * them straight from the list. The list passed in is kept as is, without a copy.
 */
package future.feature.feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import future.feature.feedback.network.model.ReasonsModel;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

public class RatingOptionAdapter extends RecyclerView.Adapter<RatingOptionAdapter.ViewHolderReasons> {

  private final List<ReasonsModel> reasons;

  public RatingOptionAdapter(List<ReasonsModel> reasons) {
    this.reasons = reasons;
  }

  @Override
  public void onBindViewHolder(final ViewHolderReasons holder, final int position) {
    ReasonsModel reasonsModel = reasons.get(position);
    // Text is set for both toggle states and as the current text, so the label stays the same when
    // the button is checked.
    holder.toggleReasons.setTextOn(reasonsModel.getName());
    holder.toggleReasons.setTextOff(reasonsModel.getName());
    holder.toggleReasons.setText(reasonsModel.getName());
    holder.toggleReasons.setTag(reasonsModel);
    // The listener for this position is set before setChecked, so a recycled holder's old
    // listener cannot write the checked state into another position's model.
    holder.toggleReasons.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          reasons.get(position).setSelected(isChecked);
        });
    holder.toggleReasons.setChecked(reasonsModel.isSelected());
  }

  @Override
  public int getItemCount() {
    return reasons.size();
  }

  @Override
  public ViewHolderReasons onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rating_item, parent, false);
    return new ViewHolderReasons(itemView);
  }

  List<String> getSelectedReasons() {
    // Names come back in list order. For example, the models Late (selected), Damaged and Wrong
    // (selected) give [Late, Wrong], and a list with nothing selected gives an empty list.
    List<String> reasonList = new ArrayList<>();
    for (ReasonsModel reason : reasons) {
      if (reason.isSelected())
        reasonList.add(reason.getName());

    }
    return reasonList;
  }

  static class ViewHolderReasons extends RecyclerView.ViewHolder {

    ToggleButton toggleReasons;

    ViewHolderReasons(View itemView) {
      super(itemView);
      // Fills toggleReasons through the generated binding class.
      ButterKnife.bind(this, itemView);
    }
  }
}
