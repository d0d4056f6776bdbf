/*
 * Displays category names as RecyclerView rows, inflating layout_category for each row and setting
 * its text to the name at that position. A tap on a row passes that row's position to the
 * listener, so the caller can look the category up in the same list it passed in.
 */
package com.quasadex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasadex.R
import com.quasadex.activities.HomeActivity

class CategoryAdapter(
    private val categoryNames: List<String>, homeActivity: HomeActivity,
    private var listener: OnTopRowClickListener?
) : RecyclerView.Adapter<CategoryAdapter.MyViewHolder>() {

    private val context: Context = homeActivity

    interface OnTopRowClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * ViewHolder class
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById<View>(R.id.categoryName) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_category, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = categoryNames[position]

        holder.itemView.setOnClickListener {
            // Sends the position this row was bound with, which indexes categoryNames.
            listener!!.onItemClick(position)
        }
    }

    /**
     * Positions run from 0 to size minus one, so each bound position is a valid index into
     * categoryNames.
     */
    override fun getItemCount(): Int {
        return categoryNames.size
    }
}
