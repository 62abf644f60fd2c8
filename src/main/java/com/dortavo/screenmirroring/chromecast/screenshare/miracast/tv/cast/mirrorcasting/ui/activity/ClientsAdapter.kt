/*
 * Shows one text row per Client: the row text is its address's host string, and alpha drops to 0.5
 * once disconnected is set. The item callback passed to the base class matches rows by id and
 * redraws a row when the client no longer equals its old copy.
 */
package com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.ui.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t_2
import model.Client

/**
 * The web page's list of browsers: one row per client with its address, faded once it has gone.
 */
class ClientsAdapter : t_2<Client, ClientsAdapter.Row>(object : DiffUtil.ItemCallback<Client>() {
    override fun areItemsTheSame(oldItem: Client, newItem: Client) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Client, newItem: Client) = oldItem == newItem
}) {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply { setPadding(0, 8, 0, 8) })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val client = c.f[position]
        holder.text.text = client.address.hostString
        // hostString returns the host as stored, without a reverse DNS lookup on the main thread.
        holder.text.alpha = if (client.disconnected) 0.5f else 1f
    }
}
