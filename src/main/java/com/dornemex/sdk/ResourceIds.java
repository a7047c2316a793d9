/*
 * Holds int identifiers for the SDK, grouped by kind into nested classes whose public static final
 * fields other code reads directly. Fields given a value in their declaration are compile-time
 * constants, so the value is copied into each reading class when that class is compiled, and
 * editing one means rebuilding those readers too. Within each group the names are numbered
 * independently of the values.
 */
package com.dornemex.sdk;

/**
 * SDK资源ID列表
 */
public final class ResourceIds {
	
	/**
	 * The two values are consecutive; raw2 is raw1 plus one.
	 */
	public static final class Raw {
		public final static int raw1 = 0x7f08000c;
		public final static int raw2 = 0x7f08000d;
	}
    
	/**
	 * attr1 to attr3 are blank finals, so Java requires the static block below to assign each
	 * exactly once while Attr initializes; attr4 to attr7 are consecutive values.
	 */
	public static final class Attr {
		public final static int attr1;
		public final static int attr2;
		public final static int attr3;
		public final static int attr4 = 0x7f04000c;
		public final static int attr5 = 0x7f04000d;
		public final static int attr6 = 0x7f04000e;
		public final static int attr7 = 0x7f04000f;

		static {
			// Because these are assigned in a static block rather than declared with a value, they
			// are not constant expressions: readers fetch them when Attr is initialized, and they
			// cannot serve as case labels in a switch.
			attr1 = 0x7f040002;
			attr2 = 0x7f040003;
			attr3 = 0x7f040004;
		}
    }
    
	/**
	 * dimen1 holds the same value as the single element of Styleable.styleableAttrs.
	 */
	public static final class Dimen {
		public final static int dimen1 = 0x7f010001;
    }
    
	/**
	 * color2 is one less than color1, so the name numbering runs opposite to the values here.
	 */
	public static final class Color {
		public final static int color1 = 0x7f060021;
		public final static int color2 = 0x7f060020;
	}
    
    /**
     * The values form runs of consecutive numbers: drawable1 to drawable13, drawable14 to
     * drawable26 continuing with drawable28, drawable30 to drawable34, and drawable35 to
     * drawable53; drawable27 and drawable29 stand apart from every run.
     */
    public static final class Drawable {
        public final static int drawable1 = 0x7f02004a;
        public final static int drawable2 = 0x7f02004b;
        public final static int drawable3 = 0x7f02004c;
        public final static int drawable4 = 0x7f02004d;
        public final static int drawable5 = 0x7f02004e;
        public final static int drawable6 = 0x7f02004f;
        public final static int drawable7 = 0x7f020050;
        public final static int drawable8 = 0x7f020051;
        public final static int drawable9 = 0x7f020052;
        public final static int drawable10 = 0x7f020053;
        public final static int drawable11 = 0x7f020054;
        public final static int drawable12 = 0x7f020055;
        public final static int drawable13 = 0x7f020056;
		public final static int drawable14 = 0x7f0200e9;
		public final static int drawable15 = 0x7f0200ea;
		public final static int drawable16 = 0x7f0200eb;
		public final static int drawable17 = 0x7f0200ec;
		public final static int drawable18 = 0x7f0200ed;
		public final static int drawable19 = 0x7f0200ee;
		public final static int drawable20 = 0x7f0200ef;
		public final static int drawable21 = 0x7f0200f0;
		public final static int drawable22 = 0x7f0200f1;
		public final static int drawable23 = 0x7f0200f2;
		public final static int drawable24 = 0x7f0200f3;
		public final static int drawable25 = 0x7f0200f4;
		public final static int drawable26 = 0x7f0200f5;
        public final static int drawable27 = 0x7f020013;
		public final static int drawable28 = 0x7f0200f6;
        public final static int drawable29;
        public final static int drawable30 = 0x7f02002c;
        public final static int drawable31 = 0x7f02002d;
        public final static int drawable32 = 0x7f02002e;
        public final static int drawable33 = 0x7f02002f;
        public final static int drawable34 = 0x7f020030;
        public final static int drawable35 = 0x7f020037;
        public final static int drawable36 = 0x7f020038;
        public final static int drawable37 = 0x7f020039;
        public final static int drawable38 = 0x7f02003a;
        public final static int drawable39 = 0x7f02003b;
        public final static int drawable40 = 0x7f02003c;
        public final static int drawable41 = 0x7f02003d;
        public final static int drawable42 = 0x7f02003e;
        public final static int drawable43 = 0x7f02003f;
        public final static int drawable44 = 0x7f020040;
        public final static int drawable45 = 0x7f020041;
        public final static int drawable46 = 0x7f020042;
        public final static int drawable47 = 0x7f020043;
        public final static int drawable48 = 0x7f020044;
        public final static int drawable49 = 0x7f020045;
        public final static int drawable50 = 0x7f020046;
        public final static int drawable51 = 0x7f020047;
        public final static int drawable52 = 0x7f020048;
        public final static int drawable53 = 0x7f020049;

        static {
            // drawable29 is the only Drawable field assigned here, so unlike its neighbours it is
            // read when Drawable initializes and cannot be a switch case label.
            drawable29 = 0x7f020025;
        }
	}

	/**
	 * The forty values fall into four unbroken blocks without repeats: id15 to id26 count up from
	 * the lowest value in name order, while id27 to id33, id9 to id14, and id1 to id8 together
	 * with id34 to id40 each fill a block in mixed order. Look a value up by its name, not by its
	 * position.
	 */
	public static final class Id {
		public final static int id1 = 0x7f0a00ae;
		public final static int id2 = 0x7f0a00af;
		public final static int id3 = 0x7f0a00ad;
		public final static int id4 = 0x7f0a00ab;
		public final static int id5 = 0x7f0a00b0;
		public final static int id6 = 0x7f0a00aa;
		public final static int id7 = 0x7f0a00a4;
		public final static int id8 = 0x7f0a00ac;
		public final static int id9 = 0x7f0a0129;
		public final static int id10 = 0x7f0a012b;
		public final static int id11 = 0x7f0a0128;
		public final static int id12 = 0x7f0a012c;
		public final static int id13 = 0x7f0a012a;
		public final static int id14 = 0x7f0a0127;
		public final static int id15 = 0x7f0a0000;
		public final static int id16 = 0x7f0a0001;
		public final static int id17 = 0x7f0a0002;
		public final static int id18 = 0x7f0a0003;
		public final static int id19 = 0x7f0a0004;
		public final static int id20 = 0x7f0a0005;
		public final static int id21 = 0x7f0a0006;
		public final static int id22 = 0x7f0a0007;
		public final static int id23 = 0x7f0a0008;
		public final static int id24 = 0x7f0a0009;
		public final static int id25 = 0x7f0a000a;
		public final static int id26 = 0x7f0a000b;
		public final static int id27 = 0x7f0a005c;
        public final static int id28 = 0x7f0a0059;
		public final static int id29 = 0x7f0a005e;
		public final static int id30 = 0x7f0a0058;
		public final static int id31 = 0x7f0a005b;
		public final static int id32 = 0x7f0a005a;
		public final static int id33 = 0x7f0a005d;
		public final static int id34 = 0x7f0a00a3;
		public final static int id35 = 0x7f0a00a2;
		public final static int id36 = 0x7f0a00a5;
		public final static int id37 = 0x7f0a00a6;
		public final static int id38 = 0x7f0a00a8;
		public final static int id39 = 0x7f0a00a7;
		public final static int id40 = 0x7f0a00a9;
    }
    
	/**
	 * layout2 to layout6 are consecutive values; layout1 and layout7 lie outside that run.
	 */
	public static final class Layout {
		public final static int layout1 = 0x7f030014;
		public final static int layout2 = 0x7f030023;
		public final static int layout3 = 0x7f030024;
		public final static int layout4 = 0x7f030025;
		public final static int layout5 = 0x7f030026;
		public final static int layout6 = 0x7f030027;
		public final static int layout7 = 0x7f030047;
    }
    
	/**
	 * The two values are consecutive.
	 */
	public static final class Bool {
		public final static int bool1 = 0x7f050000;
		public final static int bool2 = 0x7f050001;
    }
    
	/**
	 * The forty values cover one unbroken range, each number used once, in an order that does not
	 * follow the name numbering.
	 */
	public static final class Widget {
		public final static int widget1 = 0x7f090075;
		public final static int widget2 = 0x7f090070;
		public final static int widget3 = 0x7f090074;
		public final static int widget4 = 0x7f090071;
		public final static int widget5 = 0x7f09007d;
		public final static int widget6 = 0x7f09007c;
		public final static int widget7 = 0x7f09007b;
		public final static int widget8 = 0x7f09007a;
		public final static int widget9 = 0x7f090078;
		public final static int widget10 = 0x7f090076;
		public final static int widget11 = 0x7f090079;
		public final static int widget12 = 0x7f090077;
		public final static int widget13 = 0x7f090073;
		public final static int widget14 = 0x7f090063;
		public final static int widget15 = 0x7f090086;
		public final static int widget16 = 0x7f09007e;
		public final static int widget17 = 0x7f09008a;
		public final static int widget18 = 0x7f090084;
		public final static int widget19 = 0x7f090088;
		public final static int widget20 = 0x7f090080;
		public final static int widget21 = 0x7f090087;
		public final static int widget22 = 0x7f090083;
		public final static int widget23 = 0x7f090089;
		public final static int widget24 = 0x7f090081;
		public final static int widget25 = 0x7f090085;
		public final static int widget26 = 0x7f090082;
		public final static int widget27 = 0x7f09007f;
        public final static int widget28 = 0x7f090068;
		public final static int widget29 = 0x7f090067;
		public final static int widget30 = 0x7f090064;
		public final static int widget31 = 0x7f090066;
		public final static int widget32 = 0x7f09006d;
		public final static int widget33 = 0x7f09006e;
		public final static int widget34 = 0x7f090069;
		public final static int widget35 = 0x7f090065;
		public final static int widget36 = 0x7f09006c;
		public final static int widget37 = 0x7f09006f;
		public final static int widget38 = 0x7f09006a;
		public final static int widget39 = 0x7f09006b;
		public final static int widget40 = 0x7f090072;
    }
    
    public static final  class Styleable{
        public static final int styleableDefault = 0x00000000; 
        /**
         * The array reference is final but its element is not, so every reader shares this one
         * array and sees any change made to it; the single value equals Dimen.dimen1.
         */
        public static final int[] styleableAttrs = {
                     0x7f010001
            };
    }
}
