/*
 * Callbacks for a countdown: remaining milliseconds on each tick, then finish.
 */
package bus.suining.systech.com.gj.util2

interface CountdownListener {

    fun onFinish()

    fun onTick(millisUntilFinished: Long)
}
