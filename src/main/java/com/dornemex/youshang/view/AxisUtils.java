/*
 * Static helpers that turn a value range into evenly spaced axis tick values. getMinMax finds a
 * list's range; each getTicks overload asks its computeTickRange for two ends and a signed step,
 * whose size niceStep rounds up to 1, 2, 5 or 10 times a power of ten, then adds step multiples
 * from one end. In both overloads the ticks run from the first argument's side toward the second,
 * but the double path snaps the ends inward and divides the span by approximate, while the
 * BigDecimal path snaps them outward and divides by approximate minus one.
 */
package com.dornemex.youshang.view;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表坐标轴工具
 */
public class AxisUtils {

    public static final double MAX_VALUE = Double.MAX_VALUE;

    private AxisUtils() {

    }

    /**
     * Shared by every getTicks(double) call, which sets it to at most five fraction digits before
     * use; formatting and parsing both use the default locale.
     */
    private static final NumberFormat numberFormat = NumberFormat
            .getNumberInstance();

    /**
     * 获取给定数据数组中的最大和最小数值
     * 
     * @param values
     *            给定的数据数组
     * @return 最大和最小数值，0号元素为最小值，1号元素为最大值
     */
    public static double[] getMinMax(List<Double> values) {
        double targets[] = new double[2]; // min, max
        // An empty list yields {0, 0}.
        if (values.size() == 0) {
            return targets;
        }

        double min = values.get(0), max = min;

        for (int i = 1, size = values.size(); i < size; i++) {
            double temp = values.get(i);
            min = Math.min(min, temp);
            max = Math.max(max, temp);
        }

        targets[0] = min;
        targets[1] = max;

        return targets;
    }

    /**
     * 获取给定数值区间的坐标轴刻度
     * 
     * @param min
     *            给定数值区间的最小值
     * @param max
     *            给定数值区间的最大值
     * @param approximate
     *            希望得到的坐标轴刻度数量的近似值
     * @return 符合要求的坐标轴刻度
     */
    public static List<Double> getTicks(double min, double max, int approximate) {
        List<Double> ticks = new ArrayList<Double>();
        if (approximate > 0) {
            // 格式化输入的double类型数值，最多保留5位小数
            numberFormat.setMaximumFractionDigits(5);

            double[] tickRange = computeTickRange(min, max, approximate);

            // Example: getTicks(0, 100, 5) gets {0, 100, 20}, so counts is round(100 / 20) + 1 = 6
            // and the ticks are 0, 20, 40, 60, 80, 100. For equal ends the step is 0, the division
            // gives NaN, Math.round(NaN) is 0, and the one tick is min.
            int counts = (int) Math.round((tickRange[1] - tickRange[0])
                    / tickRange[2]) + 1;
            for (int i = 0; i < counts; i++) {
                double value = tickRange[0] + i * tickRange[2];
                // The format and parse round trip trims floating noise past the fifth decimal
                // while keeping the value a double.
                try {
                    // 将double类型数值格式化并保存回double类型
                    value = numberFormat.parse(numberFormat.format(value))
                            .doubleValue();
                } catch (ParseException e) {
                    // 如果解析失败则保留原始计算结果
                }
                ticks.add(value);
            }
        }
        return ticks;
    }

    /**
     * 获取给定数值区间的坐标轴刻度
     * 
     * @param min
     *            给定数值区间的最小值
     * @param max
     *            给定数值区间的最大值
     * @param approximate
     *            希望得到的坐标轴刻度数量的近似值
     * @return 符合要求的坐标轴刻度
     */
    public static List<BigDecimal> getTicks(BigDecimal min, BigDecimal max,
            int approximate) {
        List<BigDecimal> ticks = new ArrayList<BigDecimal>();
        if (approximate > 0) {
            BigDecimal[] tickRange = computeTickRange(min, max, approximate);

            // A zero step would make the division below throw, so the single end value is returned
            // as the only tick.
            if (tickRange[2].compareTo(BigDecimal.ZERO) == 0) {
                ticks.add(tickRange[0]);
                return ticks;
            }
            // Here range[1] is the start and range[0] the far end. Example: getTicks(0, 100, 5)
            // gets step 50 and ends 100 and 0, so counts is 100 / 50 + 1 = 3 and the ticks are 0,
            // 50, 100.
            int counts = tickRange[0].subtract(tickRange[1])
                    .divide(tickRange[2]).setScale(0, RoundingMode.HALF_UP)
                    .intValue() + 1;
            for (int i = 0; i < counts; i++) {
                ticks.add(tickRange[1].add(tickRange[2]
                        .multiply(new BigDecimal(i))));
            }
        }
        return ticks;
    }

    /**
     * 计算给定最小最大数值和分段参考数变化刻度
     * 
     * @param min
     *            最小值
     * @param max
     *            最大值
     * @param approximate
     *            分段参考数
     * @return 0号为最小值，1号为最大值(有可能与给定参数相反)，2号为收敛长度
     */
    private static double[] computeTickRange(double min, double max,
            int approximate) {
        double[] range;
        // Ends closer than 1e-7 count as equal; the zero step marks a single-tick range for
        // getTicks.
        if (Math.abs(min - max) < 1e-7f) {
            range = new double[] { min, min, 0 };
        } else {
            // 敛散状态标记，true为发散，false为收敛
            boolean flag = false;
            if (min > max) {
                flag = true;
                double t = min;
                min = max;
                max = t;
            }
            double step = niceStep(Math.abs(max - min) / approximate);

            // 从0开始计算
            min = Math.ceil(min / step) * step;
            max = Math.floor(max / step) * step;

            // For descending input the range starts at the larger end with a negative step, so the
            // ticks descend too.
            if (flag) {
                range = new double[] { max, min, -step };
            } else {
                range = new double[] { min, max, step };
            }
        }
        return range;
    }

    /**
     * 得到刻度值的发散间隔步长
     * 
     * @param value
     *            最大值与最小值之差与分段参考数的比值
     * @return 一个发散的间隔步长
     */
    private static double niceStep(double value) {
        // lg is the power of ten of value and temp its leading part in [1, 10); example: 20 gives
        // lg 1 and temp 2, kept as 2 for a step of 20, while 25 gives temp 2.5, raised to 5 for a
        // step of 50.
        int lg = (int) Math.floor(Math.log10(value));
        double temp = value * Math.pow(10, -lg);
        if (temp > 5)
            temp = 10;
        else if (temp > 2)
            temp = 5;
        else if (temp > 1)
            temp = 2;
        return temp * Math.pow(10, lg);
    }

    /**
     * 计算给定最小最大数值和分段参考数变化刻度
     * 
     * @param min
     *            给定数值区间的最小值
     * @param max
     *            给定数值区间的最大值
     * @param approximate
     *            希望得到的坐标轴刻度数量的近似值
     * @return 0号与1号为刻度区间的两端，2号为步长
     */
    private static BigDecimal[] computeTickRange(BigDecimal min,
            BigDecimal max, int approximate) {
        BigDecimal[] range;
        if (min.compareTo(max) == 0) {
            range = new BigDecimal[] { min, min, BigDecimal.ZERO };
        } else {
            boolean flag = false;
            if (min.compareTo(max) > 0) {
                flag = true;
                BigDecimal t = min;
                min = max;
                max = t;
            }
            // Dividing by approximate minus one, at least 1, makes approximate count ticks here;
            // the quotient is rounded to 8 decimals because an exact BigDecimal division may not
            // terminate.
            BigDecimal step = niceStep(max
                    .subtract(min)
                    .divide(new BigDecimal(String.valueOf(Math.max(approximate - 1, 1))),
                            8, RoundingMode.HALF_UP));
            // CEILING on max and FLOOR on min push both ends outward onto step multiples, so the
            // ticks cover the whole range; 3 to 97 with step 50 becomes 0 to 100.
            max = max.divide(step).setScale(0, RoundingMode.CEILING)
                    .multiply(step);
            min = min.divide(step).setScale(0, RoundingMode.FLOOR)
                    .multiply(step);
            // The far end goes first and the start second; descending input starts at the larger
            // end with a negated step.
            if (flag) {
                range = new BigDecimal[] { min, max, step.negate() };
            } else {
                range = new BigDecimal[] { max, min, step };
            }
        }
        return range;
    }

    private static BigDecimal niceStep(BigDecimal value) {
        // The scale factors go through String.valueOf, so BigDecimal gets short decimal text such
        // as 0.1 instead of the double's binary expansion.
        int lg = (int) Math.floor(Math.log10(value.doubleValue()));
        value = value.multiply(new BigDecimal(String.valueOf((Math.pow(10,
                -lg)))));
        if (value.compareTo(new BigDecimal(5)) > 0) {
            value = new BigDecimal(10);
        } else if (value.compareTo(new BigDecimal(2)) > 0) {
            value = new BigDecimal(5);
        } else if (value.compareTo(new BigDecimal(1)) > 0) {
            value = new BigDecimal(2);
        }
        return value.multiply(new BigDecimal(String
                .valueOf((Math.pow(10, lg)))));
    }

    public static void main(String argv[]) {
        System.out.println("yes");
    }

}
