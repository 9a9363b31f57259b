/*
 * Shows team members in an Android list and filters them by name. setMembers replaces the full
 * list and empties the shown list, so no rows appear until a filter runs. The filter reads the
 * full list when it runs, not when it is built, and its result replaces the shown rows. Each row
 * reads the member stored in its tag at click time, so a reused row reports the member it now
 * shows. Choosing a row hides all rows through a null filter and then calls onClick.
 */
package app.chat

import android.view.LayoutInflater
import com.zenredor.R
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.ui.binding.ConstraintTextBinding
import at.intros.api.models.teams.TeamMember

class TeamMemberAdapter(private val onClick: (TeamMember) -> Unit) : BaseAdapter(), Filterable {
  private val members = ArrayList<TeamMember>()
  private val shownMembers = ArrayList<TeamMember>()

  fun setMembers(data: List<TeamMember>) {
    synchronized(this) {
      members.clear()
      members.addAll(data)
      shownMembers.clear()
      notifyDataSetChanged()
    }
  }

  override fun getFilter(): Filter {
    // A new filter is built on each call, and it reads members through a lambda so it sees the
    // latest setMembers data.
    return TeamMemberFilter(
        originalItems = { members },
        onResult = { newItems ->
          shownMembers.clear()
          shownMembers.addAll(newItems)
          notifyDataSetChanged()
        }
    )
  }

  override fun getCount(): Int {
    return shownMembers.size
  }

  override fun getItem(position: Int): TeamMember {
    return shownMembers[position]
  }

  override fun getItemId(position: Int): Long {
    // Ids are positions in the shown list, so they change whenever the filter result changes.
    return position.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view: View
    val holder: TeamMemberViewHolder
    if (convertView == null) {
      val binding = ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = TeamMemberViewHolder(binding, ::onTagSelected)
      binding.root.tag = holder
      view = binding.root
    } else {
      holder = convertView.tag as TeamMemberViewHolder
      view = convertView
    }
    val item = getItem(position)
    holder.binding.labelText.text = item.name
    // This is set on every bind because a reused row must report its current member when clicked.
    holder.binding.root.setTag(R.id.item, item)
    return view
  }

  private fun onTagSelected(member: TeamMember) {
    // A null constraint gives an empty result, and the filter applies it asynchronously while
    // onClick runs right away.
    filter.filter(null)
    onClick(member)
  }

  class TeamMemberFilter(
      private val originalItems: () -> List<TeamMember>,
      private val onResult: (List<TeamMember>) -> Unit
  ) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
      val filterString = constraint?.toString()
      // A null constraint shows nothing; an empty one shows all members.
      val items = when {
        filterString == null -> listOf()
        filterString.isEmpty() -> originalItems()
        else -> originalItems().filterTo(ArrayList()) { it.name.contains(filterString, true) }
      }
      return FilterResults().apply { values = items }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
      (results?.values as? List<*>)?.run { onResult(this.filterIsInstance<TeamMember>()) }
    }
  }

  class TeamMemberViewHolder(
      val binding: ConstraintTextBinding,
      onClick: (TeamMember) -> Unit
  ) {
    private val onItemClicked = {view: View ->
      (view.getTag(R.id.item) as? TeamMember)?.run(onClick)
      Unit
    }

    init {
      binding.root.setOnClickListener(onItemClicked)
    }
  }
}
