/*
 * Groups a list of highlights with a time delay and a last request time, and parcels all three.
 * Each nullable field is written as a presence flag, 0 for null and 1 otherwise, followed by its
 * value. Creator reads the same sequence back.
 */
package fr.telrobex.player.webservice.model.highlights

import android.os.Parcel
import android.os.Parcelable

data class HighlightList(
    var highlights: List<Highlight>? = emptyList(),
    var timeDelay: Long? = 0L,
    var lastRequestTime: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With two highlights the parcel holds 1, 2, then two Highlight records. An empty list
        // writes 1, 0 and comes back as an empty list, not null.
        if (highlights == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(highlights!!.size)
            highlights!!.forEach { it.writeToParcel(out, flags) }
        }
        if (timeDelay == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(timeDelay!!)
        }
        if (lastRequestTime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(lastRequestTime!!)
        }
    }

    class Creator : Parcelable.Creator<HighlightList> {
        override fun createFromParcel(parcel: Parcel): HighlightList {
            // Each nullable value is preceded by a presence flag
            val list: ArrayList<Highlight>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each item is rebuilt by Highlight.CREATOR, which mirrors the per-item
                    // writeToParcel call above.
                    list.add(Highlight.CREATOR.createFromParcel(parcel))
                }
            }
            // timeDelay is read before lastRequestTime, which matches the write order.
            val timeDelay = if (parcel.readInt() == 0) null else parcel.readLong()
            val lastRequestTime = if (parcel.readInt() == 0) null else parcel.readLong()
            // Passing the arguments by position relies on the constructor order: highlights, then
            // timeDelay, then lastRequestTime.
            return HighlightList(list, timeDelay, lastRequestTime)
        }

        override fun newArray(size: Int): Array<HighlightList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightList> = Creator()
    }
}
