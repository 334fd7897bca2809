/*
 * Turns dp sizes into whole pixel counts once, using the density read from
 * LibApplication.instance, and holds each result in a public static final int. Every field except
 * dp0_75 uses the same formula, (int) (n * density + 0.5f), where n is the number in its name, so
 * lookups are plain field reads with no further arithmetic. The JVM runs all these initializers
 * once, in textual order, when Dimens is first initialized. That is usually the first read of any
 * field here, and no later density change reaches these values. LibApplication.instance must
 * therefore be set before any code touches this class. Otherwise the .density read throws
 * NullPointerException inside the static initializer, which surfaces as
 * ExceptionInInitializerError and, on later accesses, as NoClassDefFoundError.
 */
package app.util;

import com.dalbera.lib.app.LibApplication;

/**
 * Holds only static fields and declares no constructor, so Java supplies a public no-argument one
 * whose instances carry no state. All reads go through the class. Because each initializer reads a
 * runtime field, none of these are compile-time constants. javac does not inline them into other
 * classes, and they cannot be used as switch case labels or annotation values. The JVM's
 * class-initialization lock makes the finished values visible to every thread without further
 * synchronization.
 */
public class Dimens {
    /**
     * The only field here written with double literals, 0.75 and 0.5, so whatever type density
     * has, this product and its rounding are done in double. For example, at density 1.0: 0.75 +
     * 0.5 = 1.25, truncated to 1. At density 3.0: 2.25 + 0.5 = 2.75, giving 2. The result reaches
     * 1 once density is at least 2/3, since 0.75 × 2/3 + 0.5 = 1.0.
     */
    public static final int dp0_75 = (int) (0.75 * LibApplication.instance.density + 0.5);

    /**
     * Adding 0.5 before the (int) cast, which truncates toward zero, rounds a non-negative product
     * to the nearest integer, with halves going up. At density 1.5: 1.5 + 0.5 = 2.0, giving 2. At
     * 0.75: 1.25, giving 1. Any density below 0.5 yields 0 here. If density is NaN, Java's cast
     * gives 0 for every field. A product too large for int would clamp to Integer.MAX_VALUE rather
     * than wrap.
     */
    public static final int dp1 = (int) (1.0f * LibApplication.instance.density + 0.5f);
    /**
     * Uses exactly the same expression as dp1, so the two hold equal values. They are separate
     * fields, though, and editing one initializer leaves the other unchanged. The same holds for
     * every dpN/dpNAlt pair from 1 through 200.
     */
    public static final int dp1Alt = (int) (1.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 1.5: 3.0 + 0.5 = 3.5, truncated to 3. At 2.625: 5.25 + 0.5 = 5.75, giving 5. The
     * added half only moves a value up when the fractional part is at least 0.5.
     */
    public static final int dp2 = (int) (2.0f * LibApplication.instance.density + 0.5f);
    public static final int dp2Alt = (int) (2.0f * LibApplication.instance.density + 0.5f);

    /**
     * A product ending in exactly .5 rounds up. At density 1.5: 4.5 + 0.5 = 5.0, giving 5. At
     * 0.75: 2.25 + 0.5 = 2.75, giving 2.
     */
    public static final int dp3 = (int) (3.0f * LibApplication.instance.density + 0.5f);
    public static final int dp3Alt = (int) (3.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625 (exact in binary): 10.5 + 0.5 = 11.0, giving 11. This is another case where
     * a half rounds up.
     */
    public static final int dp4 = (int) (4.0f * LibApplication.instance.density + 0.5f);
    public static final int dp4Alt = (int) (4.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 3.75 + 0.5 = 4.25, giving 4. At 1.5: 7.5 + 0.5 = 8.0, giving 8.
     */
    public static final int dp5 = (int) (5.0f * LibApplication.instance.density + 0.5f);
    public static final int dp5Alt = (int) (5.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 15.75 + 0.5 = 16.25, giving 16.
     */
    public static final int dp6 = (int) (6.0f * LibApplication.instance.density + 0.5f);
    public static final int dp6Alt = (int) (6.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 3.5: 24.5 + 0.5 = 25.0, giving 25.
     */
    public static final int dp7 = (int) (7.0f * LibApplication.instance.density + 0.5f);
    public static final int dp7Alt = (int) (7.0f * LibApplication.instance.density + 0.5f);

    /**
     * Each field is rounded on its own, so sums of smaller fields need not match a larger one. At
     * density 2.625, dp4 is 11, but dp8 is 21.0 + 0.5 = 21.5, giving 21, not 22. Code that adds
     * fields together can therefore be a pixel off from the matching single field.
     */
    public static final int dp8 = (int) (8.0f * LibApplication.instance.density + 0.5f);
    public static final int dp8Alt = (int) (8.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 23.625 + 0.5 = 24.125, giving 24.
     */
    public static final int dp9 = (int) (9.0f * LibApplication.instance.density + 0.5f);
    public static final int dp9Alt = (int) (9.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 1.5: 15.0 + 0.5 = 15.5, giving 15. At 2.625: 26.25 + 0.5 = 26.75, giving 26.
     */
    public static final int dp10 = (int) (10.0f * LibApplication.instance.density + 0.5f);
    public static final int dp10Alt = (int) (10.0f * LibApplication.instance.density + 0.5f);

    public static final int dp11 = (int) (11.0f * LibApplication.instance.density + 0.5f);
    public static final int dp11Alt = (int) (11.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 9.0 + 0.5 = 9.5, giving 9, so a whole product keeps its value.
     */
    public static final int dp12 = (int) (12.0f * LibApplication.instance.density + 0.5f);
    public static final int dp12Alt = (int) (12.0f * LibApplication.instance.density + 0.5f);

    public static final int dp13 = (int) (13.0f * LibApplication.instance.density + 0.5f);
    public static final int dp13Alt = (int) (13.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 36.75 + 0.5 = 37.25, giving 37.
     */
    public static final int dp14 = (int) (14.0f * LibApplication.instance.density + 0.5f);
    public static final int dp14Alt = (int) (14.0f * LibApplication.instance.density + 0.5f);

    public static final int dp15 = (int) (15.0f * LibApplication.instance.density + 0.5f);
    public static final int dp15Alt = (int) (15.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 12.0 + 0.5 = 12.5, giving 12.
     */
    public static final int dp16 = (int) (16.0f * LibApplication.instance.density + 0.5f);
    public static final int dp16Alt = (int) (16.0f * LibApplication.instance.density + 0.5f);

    public static final int dp17 = (int) (17.0f * LibApplication.instance.density + 0.5f);
    public static final int dp17Alt = (int) (17.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 3.5: 63.0 + 0.5 = 63.5, giving 63.
     */
    public static final int dp18 = (int) (18.0f * LibApplication.instance.density + 0.5f);
    public static final int dp18Alt = (int) (18.0f * LibApplication.instance.density + 0.5f);

    public static final int dp19 = (int) (19.0f * LibApplication.instance.density + 0.5f);
    public static final int dp19Alt = (int) (19.0f * LibApplication.instance.density + 0.5f);

    /**
     * blurMargin, below, is initialized by reading this field by simple name. Java rejects such a
     * read at compile time if it comes before the declaration, so dp20 must stay above blurMargin.
     * At density 2.625: 52.5 + 0.5 = 53.0, giving 53, which blurMargin then also holds.
     */
    public static final int dp20 = (int) (20.0f * LibApplication.instance.density + 0.5f);
    public static final int dp20Alt = (int) (20.0f * LibApplication.instance.density + 0.5f);

    public static final int dp21 = (int) (21.0f * LibApplication.instance.density + 0.5f);
    public static final int dp21Alt = (int) (21.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 1.5: 33.0 + 0.5 = 33.5, giving 33.
     */
    public static final int dp22 = (int) (22.0f * LibApplication.instance.density + 0.5f);
    public static final int dp22Alt = (int) (22.0f * LibApplication.instance.density + 0.5f);

    public static final int dp23 = (int) (23.0f * LibApplication.instance.density + 0.5f);
    public static final int dp23Alt = (int) (23.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 63.0 + 0.5 = 63.5, giving 63.
     */
    public static final int dp24 = (int) (24.0f * LibApplication.instance.density + 0.5f);
    public static final int dp24Alt = (int) (24.0f * LibApplication.instance.density + 0.5f);

    public static final int dp25 = (int) (25.0f * LibApplication.instance.density + 0.5f);
    public static final int dp25Alt = (int) (25.0f * LibApplication.instance.density + 0.5f);

    public static final int dp26 = (int) (26.0f * LibApplication.instance.density + 0.5f);
    public static final int dp26Alt = (int) (26.0f * LibApplication.instance.density + 0.5f);

    public static final int dp27 = (int) (27.0f * LibApplication.instance.density + 0.5f);
    public static final int dp27Alt = (int) (27.0f * LibApplication.instance.density + 0.5f);

    public static final int dp28 = (int) (28.0f * LibApplication.instance.density + 0.5f);
    public static final int dp28Alt = (int) (28.0f * LibApplication.instance.density + 0.5f);

    public static final int dp29 = (int) (29.0f * LibApplication.instance.density + 0.5f);
    public static final int dp29Alt = (int) (29.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 22.5 + 0.5 = 23.0, giving 23, so the half rounds up.
     */
    public static final int dp30 = (int) (30.0f * LibApplication.instance.density + 0.5f);
    public static final int dp30Alt = (int) (30.0f * LibApplication.instance.density + 0.5f);

    public static final int dp31 = (int) (31.0f * LibApplication.instance.density + 0.5f);
    public static final int dp31Alt = (int) (31.0f * LibApplication.instance.density + 0.5f);

    public static final int dp32 = (int) (32.0f * LibApplication.instance.density + 0.5f);
    public static final int dp32Alt = (int) (32.0f * LibApplication.instance.density + 0.5f);

    public static final int dp33 = (int) (33.0f * LibApplication.instance.density + 0.5f);
    public static final int dp33Alt = (int) (33.0f * LibApplication.instance.density + 0.5f);

    public static final int dp34 = (int) (34.0f * LibApplication.instance.density + 0.5f);
    public static final int dp34Alt = (int) (34.0f * LibApplication.instance.density + 0.5f);

    public static final int dp35 = (int) (35.0f * LibApplication.instance.density + 0.5f);
    public static final int dp35Alt = (int) (35.0f * LibApplication.instance.density + 0.5f);

    public static final int dp36 = (int) (36.0f * LibApplication.instance.density + 0.5f);
    public static final int dp36Alt = (int) (36.0f * LibApplication.instance.density + 0.5f);

    public static final int dp37 = (int) (37.0f * LibApplication.instance.density + 0.5f);
    public static final int dp37Alt = (int) (37.0f * LibApplication.instance.density + 0.5f);

    public static final int dp38 = (int) (38.0f * LibApplication.instance.density + 0.5f);
    public static final int dp38Alt = (int) (38.0f * LibApplication.instance.density + 0.5f);

    public static final int dp39 = (int) (39.0f * LibApplication.instance.density + 0.5f);
    public static final int dp39Alt = (int) (39.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 105.0 + 0.5 = 105.5, giving 105.
     */
    public static final int dp40 = (int) (40.0f * LibApplication.instance.density + 0.5f);
    public static final int dp40Alt = (int) (40.0f * LibApplication.instance.density + 0.5f);

    public static final int dp41 = (int) (41.0f * LibApplication.instance.density + 0.5f);
    public static final int dp41Alt = (int) (41.0f * LibApplication.instance.density + 0.5f);

    public static final int dp42 = (int) (42.0f * LibApplication.instance.density + 0.5f);
    public static final int dp42Alt = (int) (42.0f * LibApplication.instance.density + 0.5f);

    public static final int dp43 = (int) (43.0f * LibApplication.instance.density + 0.5f);
    public static final int dp43Alt = (int) (43.0f * LibApplication.instance.density + 0.5f);

    public static final int dp44 = (int) (44.0f * LibApplication.instance.density + 0.5f);
    public static final int dp44Alt = (int) (44.0f * LibApplication.instance.density + 0.5f);

    public static final int dp45 = (int) (45.0f * LibApplication.instance.density + 0.5f);
    public static final int dp45Alt = (int) (45.0f * LibApplication.instance.density + 0.5f);

    public static final int dp46 = (int) (46.0f * LibApplication.instance.density + 0.5f);
    public static final int dp46Alt = (int) (46.0f * LibApplication.instance.density + 0.5f);

    public static final int dp47 = (int) (47.0f * LibApplication.instance.density + 0.5f);
    public static final int dp47Alt = (int) (47.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 126.0 + 0.5, giving 126. At 0.75: 36.0 + 0.5, giving 36.
     */
    public static final int dp48 = (int) (48.0f * LibApplication.instance.density + 0.5f);
    public static final int dp48Alt = (int) (48.0f * LibApplication.instance.density + 0.5f);

    public static final int dp49 = (int) (49.0f * LibApplication.instance.density + 0.5f);
    public static final int dp49Alt = (int) (49.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 1.5: 75.0 + 0.5 = 75.5, giving 75.
     */
    public static final int dp50 = (int) (50.0f * LibApplication.instance.density + 0.5f);
    public static final int dp50Alt = (int) (50.0f * LibApplication.instance.density + 0.5f);

    public static final int dp51 = (int) (51.0f * LibApplication.instance.density + 0.5f);
    public static final int dp51Alt = (int) (51.0f * LibApplication.instance.density + 0.5f);

    public static final int dp52 = (int) (52.0f * LibApplication.instance.density + 0.5f);
    public static final int dp52Alt = (int) (52.0f * LibApplication.instance.density + 0.5f);

    public static final int dp53 = (int) (53.0f * LibApplication.instance.density + 0.5f);
    public static final int dp53Alt = (int) (53.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 141.75 + 0.5 = 142.25, giving 142.
     */
    public static final int dp54 = (int) (54.0f * LibApplication.instance.density + 0.5f);
    public static final int dp54Alt = (int) (54.0f * LibApplication.instance.density + 0.5f);

    public static final int dp55 = (int) (55.0f * LibApplication.instance.density + 0.5f);
    public static final int dp55Alt = (int) (55.0f * LibApplication.instance.density + 0.5f);

    public static final int dp56 = (int) (56.0f * LibApplication.instance.density + 0.5f);
    public static final int dp56Alt = (int) (56.0f * LibApplication.instance.density + 0.5f);

    public static final int dp57 = (int) (57.0f * LibApplication.instance.density + 0.5f);
    public static final int dp57Alt = (int) (57.0f * LibApplication.instance.density + 0.5f);

    public static final int dp58 = (int) (58.0f * LibApplication.instance.density + 0.5f);
    public static final int dp58Alt = (int) (58.0f * LibApplication.instance.density + 0.5f);

    public static final int dp59 = (int) (59.0f * LibApplication.instance.density + 0.5f);
    public static final int dp59Alt = (int) (59.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 45.0 + 0.5 = 45.5, giving 45.
     */
    public static final int dp60 = (int) (60.0f * LibApplication.instance.density + 0.5f);
    public static final int dp60Alt = (int) (60.0f * LibApplication.instance.density + 0.5f);

    public static final int dp61 = (int) (61.0f * LibApplication.instance.density + 0.5f);
    public static final int dp61Alt = (int) (61.0f * LibApplication.instance.density + 0.5f);

    public static final int dp62 = (int) (62.0f * LibApplication.instance.density + 0.5f);
    public static final int dp62Alt = (int) (62.0f * LibApplication.instance.density + 0.5f);

    public static final int dp63 = (int) (63.0f * LibApplication.instance.density + 0.5f);
    public static final int dp63Alt = (int) (63.0f * LibApplication.instance.density + 0.5f);

    public static final int dp64 = (int) (64.0f * LibApplication.instance.density + 0.5f);
    public static final int dp64Alt = (int) (64.0f * LibApplication.instance.density + 0.5f);

    public static final int dp65 = (int) (65.0f * LibApplication.instance.density + 0.5f);
    public static final int dp65Alt = (int) (65.0f * LibApplication.instance.density + 0.5f);

    public static final int dp66 = (int) (66.0f * LibApplication.instance.density + 0.5f);
    public static final int dp66Alt = (int) (66.0f * LibApplication.instance.density + 0.5f);

    public static final int dp67 = (int) (67.0f * LibApplication.instance.density + 0.5f);
    public static final int dp67Alt = (int) (67.0f * LibApplication.instance.density + 0.5f);

    public static final int dp68 = (int) (68.0f * LibApplication.instance.density + 0.5f);
    public static final int dp68Alt = (int) (68.0f * LibApplication.instance.density + 0.5f);

    public static final int dp69 = (int) (69.0f * LibApplication.instance.density + 0.5f);
    public static final int dp69Alt = (int) (69.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 183.75 + 0.5 = 184.25, giving 184.
     */
    public static final int dp70 = (int) (70.0f * LibApplication.instance.density + 0.5f);
    public static final int dp70Alt = (int) (70.0f * LibApplication.instance.density + 0.5f);

    public static final int dp71 = (int) (71.0f * LibApplication.instance.density + 0.5f);
    public static final int dp71Alt = (int) (71.0f * LibApplication.instance.density + 0.5f);

    public static final int dp72 = (int) (72.0f * LibApplication.instance.density + 0.5f);
    public static final int dp72Alt = (int) (72.0f * LibApplication.instance.density + 0.5f);

    public static final int dp73 = (int) (73.0f * LibApplication.instance.density + 0.5f);
    public static final int dp73Alt = (int) (73.0f * LibApplication.instance.density + 0.5f);

    public static final int dp74 = (int) (74.0f * LibApplication.instance.density + 0.5f);
    public static final int dp74Alt = (int) (74.0f * LibApplication.instance.density + 0.5f);

    public static final int dp75 = (int) (75.0f * LibApplication.instance.density + 0.5f);
    public static final int dp75Alt = (int) (75.0f * LibApplication.instance.density + 0.5f);

    public static final int dp76 = (int) (76.0f * LibApplication.instance.density + 0.5f);
    public static final int dp76Alt = (int) (76.0f * LibApplication.instance.density + 0.5f);

    public static final int dp77 = (int) (77.0f * LibApplication.instance.density + 0.5f);
    public static final int dp77Alt = (int) (77.0f * LibApplication.instance.density + 0.5f);

    public static final int dp78 = (int) (78.0f * LibApplication.instance.density + 0.5f);
    public static final int dp78Alt = (int) (78.0f * LibApplication.instance.density + 0.5f);

    public static final int dp79 = (int) (79.0f * LibApplication.instance.density + 0.5f);
    public static final int dp79Alt = (int) (79.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 3.5: 280.0 + 0.5 = 280.5, giving 280.
     */
    public static final int dp80 = (int) (80.0f * LibApplication.instance.density + 0.5f);
    public static final int dp80Alt = (int) (80.0f * LibApplication.instance.density + 0.5f);

    public static final int dp81 = (int) (81.0f * LibApplication.instance.density + 0.5f);
    public static final int dp81Alt = (int) (81.0f * LibApplication.instance.density + 0.5f);

    public static final int dp82 = (int) (82.0f * LibApplication.instance.density + 0.5f);
    public static final int dp82Alt = (int) (82.0f * LibApplication.instance.density + 0.5f);

    public static final int dp83 = (int) (83.0f * LibApplication.instance.density + 0.5f);
    public static final int dp83Alt = (int) (83.0f * LibApplication.instance.density + 0.5f);

    public static final int dp84 = (int) (84.0f * LibApplication.instance.density + 0.5f);
    public static final int dp84Alt = (int) (84.0f * LibApplication.instance.density + 0.5f);

    public static final int dp85 = (int) (85.0f * LibApplication.instance.density + 0.5f);
    public static final int dp85Alt = (int) (85.0f * LibApplication.instance.density + 0.5f);

    public static final int dp86 = (int) (86.0f * LibApplication.instance.density + 0.5f);
    public static final int dp86Alt = (int) (86.0f * LibApplication.instance.density + 0.5f);

    public static final int dp87 = (int) (87.0f * LibApplication.instance.density + 0.5f);
    public static final int dp87Alt = (int) (87.0f * LibApplication.instance.density + 0.5f);

    public static final int dp88 = (int) (88.0f * LibApplication.instance.density + 0.5f);
    public static final int dp88Alt = (int) (88.0f * LibApplication.instance.density + 0.5f);

    public static final int dp89 = (int) (89.0f * LibApplication.instance.density + 0.5f);
    public static final int dp89Alt = (int) (89.0f * LibApplication.instance.density + 0.5f);

    public static final int dp90 = (int) (90.0f * LibApplication.instance.density + 0.5f);
    public static final int dp90Alt = (int) (90.0f * LibApplication.instance.density + 0.5f);

    public static final int dp91 = (int) (91.0f * LibApplication.instance.density + 0.5f);
    public static final int dp91Alt = (int) (91.0f * LibApplication.instance.density + 0.5f);

    public static final int dp92 = (int) (92.0f * LibApplication.instance.density + 0.5f);
    public static final int dp92Alt = (int) (92.0f * LibApplication.instance.density + 0.5f);

    public static final int dp93 = (int) (93.0f * LibApplication.instance.density + 0.5f);
    public static final int dp93Alt = (int) (93.0f * LibApplication.instance.density + 0.5f);

    public static final int dp94 = (int) (94.0f * LibApplication.instance.density + 0.5f);
    public static final int dp94Alt = (int) (94.0f * LibApplication.instance.density + 0.5f);

    public static final int dp95 = (int) (95.0f * LibApplication.instance.density + 0.5f);
    public static final int dp95Alt = (int) (95.0f * LibApplication.instance.density + 0.5f);

    public static final int dp96 = (int) (96.0f * LibApplication.instance.density + 0.5f);
    public static final int dp96Alt = (int) (96.0f * LibApplication.instance.density + 0.5f);

    public static final int dp97 = (int) (97.0f * LibApplication.instance.density + 0.5f);
    public static final int dp97Alt = (int) (97.0f * LibApplication.instance.density + 0.5f);

    public static final int dp98 = (int) (98.0f * LibApplication.instance.density + 0.5f);
    public static final int dp98Alt = (int) (98.0f * LibApplication.instance.density + 0.5f);

    public static final int dp99 = (int) (99.0f * LibApplication.instance.density + 0.5f);
    public static final int dp99Alt = (int) (99.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 262.5 + 0.5 = 263.0, giving 263. Both 262.5 and the sum are exact in
     * binary, so the half rounds up with no float error.
     */
    public static final int dp100 = (int) (100.0f * LibApplication.instance.density + 0.5f);
    public static final int dp100Alt = (int) (100.0f * LibApplication.instance.density + 0.5f);

    public static final int dp101 = (int) (101.0f * LibApplication.instance.density + 0.5f);
    public static final int dp101Alt = (int) (101.0f * LibApplication.instance.density + 0.5f);

    public static final int dp102 = (int) (102.0f * LibApplication.instance.density + 0.5f);
    public static final int dp102Alt = (int) (102.0f * LibApplication.instance.density + 0.5f);

    public static final int dp103 = (int) (103.0f * LibApplication.instance.density + 0.5f);
    public static final int dp103Alt = (int) (103.0f * LibApplication.instance.density + 0.5f);

    public static final int dp104 = (int) (104.0f * LibApplication.instance.density + 0.5f);
    public static final int dp104Alt = (int) (104.0f * LibApplication.instance.density + 0.5f);

    public static final int dp105 = (int) (105.0f * LibApplication.instance.density + 0.5f);
    public static final int dp105Alt = (int) (105.0f * LibApplication.instance.density + 0.5f);

    public static final int dp106 = (int) (106.0f * LibApplication.instance.density + 0.5f);
    public static final int dp106Alt = (int) (106.0f * LibApplication.instance.density + 0.5f);

    public static final int dp107 = (int) (107.0f * LibApplication.instance.density + 0.5f);
    public static final int dp107Alt = (int) (107.0f * LibApplication.instance.density + 0.5f);

    public static final int dp108 = (int) (108.0f * LibApplication.instance.density + 0.5f);
    public static final int dp108Alt = (int) (108.0f * LibApplication.instance.density + 0.5f);

    public static final int dp109 = (int) (109.0f * LibApplication.instance.density + 0.5f);
    public static final int dp109Alt = (int) (109.0f * LibApplication.instance.density + 0.5f);

    public static final int dp110 = (int) (110.0f * LibApplication.instance.density + 0.5f);
    public static final int dp110Alt = (int) (110.0f * LibApplication.instance.density + 0.5f);

    public static final int dp111 = (int) (111.0f * LibApplication.instance.density + 0.5f);
    public static final int dp111Alt = (int) (111.0f * LibApplication.instance.density + 0.5f);

    public static final int dp112 = (int) (112.0f * LibApplication.instance.density + 0.5f);
    public static final int dp112Alt = (int) (112.0f * LibApplication.instance.density + 0.5f);

    public static final int dp113 = (int) (113.0f * LibApplication.instance.density + 0.5f);
    public static final int dp113Alt = (int) (113.0f * LibApplication.instance.density + 0.5f);

    public static final int dp114 = (int) (114.0f * LibApplication.instance.density + 0.5f);
    public static final int dp114Alt = (int) (114.0f * LibApplication.instance.density + 0.5f);

    public static final int dp115 = (int) (115.0f * LibApplication.instance.density + 0.5f);
    public static final int dp115Alt = (int) (115.0f * LibApplication.instance.density + 0.5f);

    public static final int dp116 = (int) (116.0f * LibApplication.instance.density + 0.5f);
    public static final int dp116Alt = (int) (116.0f * LibApplication.instance.density + 0.5f);

    public static final int dp117 = (int) (117.0f * LibApplication.instance.density + 0.5f);
    public static final int dp117Alt = (int) (117.0f * LibApplication.instance.density + 0.5f);

    public static final int dp118 = (int) (118.0f * LibApplication.instance.density + 0.5f);
    public static final int dp118Alt = (int) (118.0f * LibApplication.instance.density + 0.5f);

    public static final int dp119 = (int) (119.0f * LibApplication.instance.density + 0.5f);
    public static final int dp119Alt = (int) (119.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 0.75: 90.0 + 0.5 = 90.5, giving 90.
     */
    public static final int dp120 = (int) (120.0f * LibApplication.instance.density + 0.5f);
    public static final int dp120Alt = (int) (120.0f * LibApplication.instance.density + 0.5f);

    public static final int dp121 = (int) (121.0f * LibApplication.instance.density + 0.5f);
    public static final int dp121Alt = (int) (121.0f * LibApplication.instance.density + 0.5f);

    public static final int dp122 = (int) (122.0f * LibApplication.instance.density + 0.5f);
    public static final int dp122Alt = (int) (122.0f * LibApplication.instance.density + 0.5f);

    public static final int dp123 = (int) (123.0f * LibApplication.instance.density + 0.5f);
    public static final int dp123Alt = (int) (123.0f * LibApplication.instance.density + 0.5f);

    public static final int dp124 = (int) (124.0f * LibApplication.instance.density + 0.5f);
    public static final int dp124Alt = (int) (124.0f * LibApplication.instance.density + 0.5f);

    public static final int dp125 = (int) (125.0f * LibApplication.instance.density + 0.5f);
    public static final int dp125Alt = (int) (125.0f * LibApplication.instance.density + 0.5f);

    public static final int dp126 = (int) (126.0f * LibApplication.instance.density + 0.5f);
    public static final int dp126Alt = (int) (126.0f * LibApplication.instance.density + 0.5f);

    public static final int dp127 = (int) (127.0f * LibApplication.instance.density + 0.5f);
    public static final int dp127Alt = (int) (127.0f * LibApplication.instance.density + 0.5f);

    public static final int dp128 = (int) (128.0f * LibApplication.instance.density + 0.5f);
    public static final int dp128Alt = (int) (128.0f * LibApplication.instance.density + 0.5f);

    public static final int dp129 = (int) (129.0f * LibApplication.instance.density + 0.5f);
    public static final int dp129Alt = (int) (129.0f * LibApplication.instance.density + 0.5f);

    public static final int dp130 = (int) (130.0f * LibApplication.instance.density + 0.5f);
    public static final int dp130Alt = (int) (130.0f * LibApplication.instance.density + 0.5f);

    public static final int dp131 = (int) (131.0f * LibApplication.instance.density + 0.5f);
    public static final int dp131Alt = (int) (131.0f * LibApplication.instance.density + 0.5f);

    public static final int dp132 = (int) (132.0f * LibApplication.instance.density + 0.5f);
    public static final int dp132Alt = (int) (132.0f * LibApplication.instance.density + 0.5f);

    public static final int dp133 = (int) (133.0f * LibApplication.instance.density + 0.5f);
    public static final int dp133Alt = (int) (133.0f * LibApplication.instance.density + 0.5f);

    public static final int dp134 = (int) (134.0f * LibApplication.instance.density + 0.5f);
    public static final int dp134Alt = (int) (134.0f * LibApplication.instance.density + 0.5f);

    public static final int dp135 = (int) (135.0f * LibApplication.instance.density + 0.5f);
    public static final int dp135Alt = (int) (135.0f * LibApplication.instance.density + 0.5f);

    public static final int dp136 = (int) (136.0f * LibApplication.instance.density + 0.5f);
    public static final int dp136Alt = (int) (136.0f * LibApplication.instance.density + 0.5f);

    public static final int dp137 = (int) (137.0f * LibApplication.instance.density + 0.5f);
    public static final int dp137Alt = (int) (137.0f * LibApplication.instance.density + 0.5f);

    public static final int dp138 = (int) (138.0f * LibApplication.instance.density + 0.5f);
    public static final int dp138Alt = (int) (138.0f * LibApplication.instance.density + 0.5f);

    public static final int dp139 = (int) (139.0f * LibApplication.instance.density + 0.5f);
    public static final int dp139Alt = (int) (139.0f * LibApplication.instance.density + 0.5f);

    public static final int dp140 = (int) (140.0f * LibApplication.instance.density + 0.5f);
    public static final int dp140Alt = (int) (140.0f * LibApplication.instance.density + 0.5f);

    public static final int dp141 = (int) (141.0f * LibApplication.instance.density + 0.5f);
    public static final int dp141Alt = (int) (141.0f * LibApplication.instance.density + 0.5f);

    public static final int dp142 = (int) (142.0f * LibApplication.instance.density + 0.5f);
    public static final int dp142Alt = (int) (142.0f * LibApplication.instance.density + 0.5f);

    public static final int dp143 = (int) (143.0f * LibApplication.instance.density + 0.5f);
    public static final int dp143Alt = (int) (143.0f * LibApplication.instance.density + 0.5f);

    public static final int dp144 = (int) (144.0f * LibApplication.instance.density + 0.5f);
    public static final int dp144Alt = (int) (144.0f * LibApplication.instance.density + 0.5f);

    public static final int dp145 = (int) (145.0f * LibApplication.instance.density + 0.5f);
    public static final int dp145Alt = (int) (145.0f * LibApplication.instance.density + 0.5f);

    public static final int dp146 = (int) (146.0f * LibApplication.instance.density + 0.5f);
    public static final int dp146Alt = (int) (146.0f * LibApplication.instance.density + 0.5f);

    public static final int dp147 = (int) (147.0f * LibApplication.instance.density + 0.5f);
    public static final int dp147Alt = (int) (147.0f * LibApplication.instance.density + 0.5f);

    public static final int dp148 = (int) (148.0f * LibApplication.instance.density + 0.5f);
    public static final int dp148Alt = (int) (148.0f * LibApplication.instance.density + 0.5f);

    public static final int dp149 = (int) (149.0f * LibApplication.instance.density + 0.5f);
    public static final int dp149Alt = (int) (149.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 393.75 + 0.5 = 394.25, giving 394.
     */
    public static final int dp150 = (int) (150.0f * LibApplication.instance.density + 0.5f);
    public static final int dp150Alt = (int) (150.0f * LibApplication.instance.density + 0.5f);

    public static final int dp151 = (int) (151.0f * LibApplication.instance.density + 0.5f);
    public static final int dp151Alt = (int) (151.0f * LibApplication.instance.density + 0.5f);

    public static final int dp152 = (int) (152.0f * LibApplication.instance.density + 0.5f);
    public static final int dp152Alt = (int) (152.0f * LibApplication.instance.density + 0.5f);

    public static final int dp153 = (int) (153.0f * LibApplication.instance.density + 0.5f);
    public static final int dp153Alt = (int) (153.0f * LibApplication.instance.density + 0.5f);

    public static final int dp154 = (int) (154.0f * LibApplication.instance.density + 0.5f);
    public static final int dp154Alt = (int) (154.0f * LibApplication.instance.density + 0.5f);

    public static final int dp155 = (int) (155.0f * LibApplication.instance.density + 0.5f);
    public static final int dp155Alt = (int) (155.0f * LibApplication.instance.density + 0.5f);

    public static final int dp156 = (int) (156.0f * LibApplication.instance.density + 0.5f);
    public static final int dp156Alt = (int) (156.0f * LibApplication.instance.density + 0.5f);

    public static final int dp157 = (int) (157.0f * LibApplication.instance.density + 0.5f);
    public static final int dp157Alt = (int) (157.0f * LibApplication.instance.density + 0.5f);

    public static final int dp158 = (int) (158.0f * LibApplication.instance.density + 0.5f);
    public static final int dp158Alt = (int) (158.0f * LibApplication.instance.density + 0.5f);

    public static final int dp159 = (int) (159.0f * LibApplication.instance.density + 0.5f);
    public static final int dp159Alt = (int) (159.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 1.5: 240.0 + 0.5 = 240.5, giving 240.
     */
    public static final int dp160 = (int) (160.0f * LibApplication.instance.density + 0.5f);
    public static final int dp160Alt = (int) (160.0f * LibApplication.instance.density + 0.5f);

    public static final int dp161 = (int) (161.0f * LibApplication.instance.density + 0.5f);
    public static final int dp161Alt = (int) (161.0f * LibApplication.instance.density + 0.5f);

    public static final int dp162 = (int) (162.0f * LibApplication.instance.density + 0.5f);
    public static final int dp162Alt = (int) (162.0f * LibApplication.instance.density + 0.5f);

    public static final int dp163 = (int) (163.0f * LibApplication.instance.density + 0.5f);
    public static final int dp163Alt = (int) (163.0f * LibApplication.instance.density + 0.5f);

    public static final int dp164 = (int) (164.0f * LibApplication.instance.density + 0.5f);
    public static final int dp164Alt = (int) (164.0f * LibApplication.instance.density + 0.5f);

    public static final int dp165 = (int) (165.0f * LibApplication.instance.density + 0.5f);
    public static final int dp165Alt = (int) (165.0f * LibApplication.instance.density + 0.5f);

    public static final int dp166 = (int) (166.0f * LibApplication.instance.density + 0.5f);
    public static final int dp166Alt = (int) (166.0f * LibApplication.instance.density + 0.5f);

    public static final int dp167 = (int) (167.0f * LibApplication.instance.density + 0.5f);
    public static final int dp167Alt = (int) (167.0f * LibApplication.instance.density + 0.5f);

    public static final int dp168 = (int) (168.0f * LibApplication.instance.density + 0.5f);
    public static final int dp168Alt = (int) (168.0f * LibApplication.instance.density + 0.5f);

    public static final int dp169 = (int) (169.0f * LibApplication.instance.density + 0.5f);
    public static final int dp169Alt = (int) (169.0f * LibApplication.instance.density + 0.5f);

    public static final int dp170 = (int) (170.0f * LibApplication.instance.density + 0.5f);
    public static final int dp170Alt = (int) (170.0f * LibApplication.instance.density + 0.5f);

    public static final int dp171 = (int) (171.0f * LibApplication.instance.density + 0.5f);
    public static final int dp171Alt = (int) (171.0f * LibApplication.instance.density + 0.5f);

    public static final int dp172 = (int) (172.0f * LibApplication.instance.density + 0.5f);
    public static final int dp172Alt = (int) (172.0f * LibApplication.instance.density + 0.5f);

    public static final int dp173 = (int) (173.0f * LibApplication.instance.density + 0.5f);
    public static final int dp173Alt = (int) (173.0f * LibApplication.instance.density + 0.5f);

    public static final int dp174 = (int) (174.0f * LibApplication.instance.density + 0.5f);
    public static final int dp174Alt = (int) (174.0f * LibApplication.instance.density + 0.5f);

    public static final int dp175 = (int) (175.0f * LibApplication.instance.density + 0.5f);
    public static final int dp175Alt = (int) (175.0f * LibApplication.instance.density + 0.5f);

    public static final int dp176 = (int) (176.0f * LibApplication.instance.density + 0.5f);
    public static final int dp176Alt = (int) (176.0f * LibApplication.instance.density + 0.5f);

    public static final int dp177 = (int) (177.0f * LibApplication.instance.density + 0.5f);
    public static final int dp177Alt = (int) (177.0f * LibApplication.instance.density + 0.5f);

    public static final int dp178 = (int) (178.0f * LibApplication.instance.density + 0.5f);
    public static final int dp178Alt = (int) (178.0f * LibApplication.instance.density + 0.5f);

    public static final int dp179 = (int) (179.0f * LibApplication.instance.density + 0.5f);
    public static final int dp179Alt = (int) (179.0f * LibApplication.instance.density + 0.5f);

    /**
     * At density 2.625: 472.5 + 0.5 = 473.0, giving 473.
     */
    public static final int dp180 = (int) (180.0f * LibApplication.instance.density + 0.5f);
    public static final int dp180Alt = (int) (180.0f * LibApplication.instance.density + 0.5f);

    public static final int dp181 = (int) (181.0f * LibApplication.instance.density + 0.5f);
    public static final int dp181Alt = (int) (181.0f * LibApplication.instance.density + 0.5f);

    public static final int dp182 = (int) (182.0f * LibApplication.instance.density + 0.5f);
    public static final int dp182Alt = (int) (182.0f * LibApplication.instance.density + 0.5f);

    public static final int dp183 = (int) (183.0f * LibApplication.instance.density + 0.5f);
    public static final int dp183Alt = (int) (183.0f * LibApplication.instance.density + 0.5f);

    public static final int dp184 = (int) (184.0f * LibApplication.instance.density + 0.5f);
    public static final int dp184Alt = (int) (184.0f * LibApplication.instance.density + 0.5f);

    public static final int dp185 = (int) (185.0f * LibApplication.instance.density + 0.5f);
    public static final int dp185Alt = (int) (185.0f * LibApplication.instance.density + 0.5f);

    public static final int dp186 = (int) (186.0f * LibApplication.instance.density + 0.5f);
    public static final int dp186Alt = (int) (186.0f * LibApplication.instance.density + 0.5f);

    public static final int dp187 = (int) (187.0f * LibApplication.instance.density + 0.5f);
    public static final int dp187Alt = (int) (187.0f * LibApplication.instance.density + 0.5f);

    public static final int dp188 = (int) (188.0f * LibApplication.instance.density + 0.5f);
    public static final int dp188Alt = (int) (188.0f * LibApplication.instance.density + 0.5f);

    public static final int dp189 = (int) (189.0f * LibApplication.instance.density + 0.5f);
    public static final int dp189Alt = (int) (189.0f * LibApplication.instance.density + 0.5f);

    public static final int dp190 = (int) (190.0f * LibApplication.instance.density + 0.5f);
    public static final int dp190Alt = (int) (190.0f * LibApplication.instance.density + 0.5f);

    public static final int dp191 = (int) (191.0f * LibApplication.instance.density + 0.5f);
    public static final int dp191Alt = (int) (191.0f * LibApplication.instance.density + 0.5f);

    public static final int dp192 = (int) (192.0f * LibApplication.instance.density + 0.5f);
    public static final int dp192Alt = (int) (192.0f * LibApplication.instance.density + 0.5f);

    public static final int dp193 = (int) (193.0f * LibApplication.instance.density + 0.5f);
    public static final int dp193Alt = (int) (193.0f * LibApplication.instance.density + 0.5f);

    public static final int dp194 = (int) (194.0f * LibApplication.instance.density + 0.5f);
    public static final int dp194Alt = (int) (194.0f * LibApplication.instance.density + 0.5f);

    public static final int dp195 = (int) (195.0f * LibApplication.instance.density + 0.5f);
    public static final int dp195Alt = (int) (195.0f * LibApplication.instance.density + 0.5f);

    public static final int dp196 = (int) (196.0f * LibApplication.instance.density + 0.5f);
    public static final int dp196Alt = (int) (196.0f * LibApplication.instance.density + 0.5f);

    public static final int dp197 = (int) (197.0f * LibApplication.instance.density + 0.5f);
    public static final int dp197Alt = (int) (197.0f * LibApplication.instance.density + 0.5f);

    public static final int dp198 = (int) (198.0f * LibApplication.instance.density + 0.5f);
    public static final int dp198Alt = (int) (198.0f * LibApplication.instance.density + 0.5f);

    public static final int dp199 = (int) (199.0f * LibApplication.instance.density + 0.5f);
    public static final int dp199Alt = (int) (199.0f * LibApplication.instance.density + 0.5f);

    /**
     * The last field of the 1 to 200 run. At density 0.75: 150.0 + 0.5, giving 150. At 3.5: 700.0
     * + 0.5, giving 700.
     */
    public static final int dp200 = (int) (200.0f * LibApplication.instance.density + 0.5f);
    /**
     * The last Alt field. Twins exist only for 1 through 200, and the three fields below have
     * none.
     */
    public static final int dp200Alt = (int) (200.0f * LibApplication.instance.density + 0.5f);

    /**
     * Breaks the ascending order and has no Alt twin, but uses the same float formula. At density
     * 2.625: 1050.0 + 0.5 = 1050.5, giving 1050.
     */
    public static final int dp400 = (int) (400.0f * LibApplication.instance.density + 0.5f);
    /**
     * At density 1.5: 540.0 + 0.5, giving 540. At 2.625: 945.0 + 0.5, giving 945.
     */
    public static final int dp360 = (int) (360.0f * LibApplication.instance.density + 0.5f);
    /**
     * Declared after dp400 and dp360 rather than beside dp200. Order matters only for simple-name
     * reads such as blurMargin's, so its position changes no value. At density 0.75: 151.5 + 0.5 =
     * 152.0, giving 152.
     */
    public static final int dp202 = (int) (202.0f * LibApplication.instance.density + 0.5f);

    /**
     * The inset a blur crops from each edge before blurring: 20 dp, as the glide2 blur uses.
     */
    public static final int blurMargin = dp20;
}
