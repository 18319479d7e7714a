/*
 * Counts down in the background: every time ms one tick is taken off count, and reaching zero
 * raises timeoutFlag, which stays set until a caller clears it.
 */
package rts;

public class CountDownTimer extends Thread {

	private int count = 0;
	private int time = 10;
	private volatile boolean timeoutFlag = false;

	@Override
	public void run() {

		while (true) {
			synchronized (this) {
				if (count > 0) {
					count--;
					if (count == 0) {
						timeoutFlag = true;
					}
				}
			}
			try {
				sleep(time);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

	public synchronized void setCount(int count) {
		// Turns milliseconds into 10 ms ticks: setCount(2000) gives 200 ticks, about 2 seconds.
		this.count = count / 10;
	}

	public boolean isTimeoutFlag() {
		return timeoutFlag;
	}

	public void setTimeoutFlag(boolean timeoutFlag) {
		this.timeoutFlag = timeoutFlag;
	}

}
