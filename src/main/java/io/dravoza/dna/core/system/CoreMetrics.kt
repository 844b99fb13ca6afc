/*
 * Holds ten per-category time counters for one CPU core and derives used and total time from them.
 * Subtracting an earlier sample from a later one with minus gives the counts accumulated between
 * the two, from which used and total can be read for that interval. Equality and hashing cover all
 * ten fields.
 */
package io.dravoza.dna.core.system

class CoreMetrics(private val user: Long = 0L,
                  private val nice: Long = 0L,
                  private val system: Long = 0L,
                  private val idle: Long = 0L,
                  private val ioWait: Long = 0L,
                  private val irq: Long = 0L,
                  private val softIrq: Long = 0L,
                  private val steal: Long = 0L,
                  private val guest: Long = 0L,
                  private val guestNice: Long = 0L) {
    /**
     * ioWait is left out of both used and total, so total is not the sum of all ten fields.
     */
    val total: Long
        get() = used + idle

    val used: Long
        get() = user + nice + system + irq + softIrq + steal + guest + guestNice

    /**
     * Each field is subtracted separately with no clamping, so a smaller left-hand sample yields
     * negative counts. Example: user 150, idle 900 minus user 100, idle 800 gives user 50, idle
     * 100, so used is 50 and total is 150.
     */
    operator fun minus(coreMetrics: CoreMetrics): CoreMetrics {
        return CoreMetrics(
            this.user - coreMetrics.user,
            this.nice - coreMetrics.nice,
            this.system - coreMetrics.system,
            this.idle - coreMetrics.idle,
            this.ioWait - coreMetrics.ioWait,
            this.irq - coreMetrics.irq,
            this.softIrq - coreMetrics.softIrq,
            this.steal - coreMetrics.steal,
            this.guest - coreMetrics.guest,
            this.guestNice - coreMetrics.guestNice)
    }

    override fun toString(): String {
        return "CoreMetrics(total:$total used:$used user=$user, nice=$nice, system=$system, idle=$idle, ioWait=$ioWait, irq=$irq, softIrq=$softIrq, steal=$steal, guest=$guest, guestNice=$guestNice)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match rather than instanceof, so a subclass instance never
        // equals a CoreMetrics.
        if (javaClass != other?.javaClass) return false

        other as CoreMetrics

        if (user != other.user) return false
        if (nice != other.nice) return false
        if (system != other.system) return false
        if (idle != other.idle) return false
        if (ioWait != other.ioWait) return false
        if (irq != other.irq) return false
        if (softIrq != other.softIrq) return false
        if (steal != other.steal) return false
        if (guest != other.guest) return false
        return guestNice == other.guestNice
    }

    /**
     * This combines the same ten fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + nice.hashCode()
        result = 31 * result + system.hashCode()
        result = 31 * result + idle.hashCode()
        result = 31 * result + ioWait.hashCode()
        result = 31 * result + irq.hashCode()
        result = 31 * result + softIrq.hashCode()
        result = 31 * result + steal.hashCode()
        result = 31 * result + guest.hashCode()
        result = 31 * result + guestNice.hashCode()
        return result
    }
}
