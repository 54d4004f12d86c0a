/*
 * Checks the period-of-day mapping against faked local times, and two proportional scaling
 * helpers.
 */
package welnelix.utils;

import static org.junit.Assert.assertEquals;
import static welnelix.lwp.angkorwat.WallpaperHost.setLocalTime;

import org.junit.Test;

public class UtilsTest {
	@Test
	public void periodOfDayFollowsTheLocalClock() {
		// Rows are hour, minute, period: period 0 from 6:00, period 1 still at 21:59, period 2
		// from 22:00 through 5:59.
		int[][] timesAndPeriods = {{12, 0, 0}, {19, 0, 1}, {2, 0, 2}, {5, 59, 2}, {6, 0, 0}, {21, 59, 1}, {22, 0, 2}};
		for (int[] t : timesAndPeriods) {
			setLocalTime(t[0], t[1]);
			assertEquals(t[0] + ":" + t[1], t[2], DateInfo.getCurrentPeriodOfDay(null, false));
		}
	}

	@Test
	public void proportionalScalesTheBackgroundToTheScreen() {
		// 750 is to a 1920 px screen as the 700 px background is to 1792 px
		assertEquals(1792, Utils.proportionalF(750, 1920, 700), 0.01);
		// The small side 1080 over 600 gives 1.8, so 64 scales to 115.2.
		assertEquals(64 * 1.8f, Utils.getProportionalToSmallSide(1920, 1080, 600, 64), 0.01);
	}
}
