/*
 * Checks AxisUtils in three ways: getMinMax over a list of doubles; getTicks in its double form,
 * whose ticks stay inside the range; and getTicks in its BigDecimal form, whose ticks reach past
 * both ends to cover the range.
 */
package com.dornemex.youshang.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AxisUtilsTest {

	/**
	 * Strips trailing zeros and prints in plain notation, so 10, 10.0 and 1E+1 all compare as "10"
	 * whatever scale getTicks gives.
	 */
	private static List<String> ticks(String min, String max, int approximate) {
		List<String> out = new ArrayList<String>();
		for (BigDecimal tick : AxisUtils.getTicks(new BigDecimal(min), new BigDecimal(max), approximate)) {
			out.add(tick.stripTrailingZeros().toPlainString());
		}
		return out;
	}

	@Test
	public void minMaxOfValues() {
		assertArrayEquals(new double[] { -1, 7 }, AxisUtils.getMinMax(Arrays.asList(3.0, -1.0, 7.0)), 0);
		// An empty list gives {0, 0} rather than throwing.
		assertArrayEquals(new double[] { 0, 0 }, AxisUtils.getMinMax(new ArrayList<Double>()), 0);
	}

	@Test
	public void doubleTicksFallOnNiceStepsInsideTheRange() {
		assertEquals(Arrays.asList(0.0, 20.0, 40.0, 60.0, 80.0, 100.0), AxisUtils.getTicks(0, 100, 5));
		// A reversed range gives the same ticks in descending order.
		assertEquals(Arrays.asList(100.0, 80.0, 60.0, 40.0, 20.0, 0.0), AxisUtils.getTicks(100, 0, 5));
		// Rounded to five decimals, so 0.6000000000000001 comes out as 0.6.
		assertEquals(Arrays.asList(0.2, 0.4, 0.6), AxisUtils.getTicks(0.1, 0.7, 3));
		assertEquals(Arrays.asList(5.0), AxisUtils.getTicks(5, 5, 5));
		assertEquals(0, AxisUtils.getTicks(0, 100, 0).size());
	}

	@Test
	public void bigDecimalTicksCoverTheRange() {
		assertEquals(Arrays.asList("0", "10", "20", "30"), ticks("5", "30", 5));
		assertEquals(Arrays.asList("30", "20", "10", "0"), ticks("30", "5", 5));
		// The step is 0.05: the first tick, 0.1, lies below 0.12 and the last, 0.25, lies above
		// 0.21.
		assertEquals(Arrays.asList("0.1", "0.15", "0.2", "0.25"), ticks("0.12", "0.21", 5));
		assertEquals(Arrays.asList("7"), ticks("7", "7", 5));
		// One tick asked for: the whole span is one step.
		assertEquals(Arrays.asList("0", "50"), ticks("5", "30", 1));
	}
}
