/*
 * Binds each DeviceItem's name to a row. A tap passes the item captured at bind time together with
 * the holder's position at tap time.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.models.DeviceItem
import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R

/**
 * The list of TVs found by discovery; a tap hands the item and its position to onItemClick.
 */
class DeviceListAdapter(
    private val context: Context,
    private val list: List<DeviceItem>,
    private val onItemClick: (DeviceItem, Int) -> Unit
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the row layout has no txtDeviceName.
         */
        val name: TextView = view.findViewById<TextView>(R.id.txtDeviceName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.design_device_item, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        // bindingAdapterPosition is read at tap time, so it can differ from the bound position
        // after list changes. It is RecyclerView.NO_POSITION (-1) once the holder has no position.
        holder.itemView.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
    }
}
