/*
 * Builds a fixed list of problem types once, at class load, pairing hard-coded ids by position
 * with a string-array resource and flagging the id-8 entry as the "other" choice.
 */
package app.problem.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.ArrayList;
import java.util.List;

public class ProblemType {


    /**
     * Filled by the static block, which reads resources through UIApp.getInstance(), so the
     * application instance must exist when this class is first used.
     */
    public static final List<ProblemType> PROBLEM_TYPES = new ArrayList<>();

    static {
        // Ids pair with strings by index: entry 0 is id 44 with the first string, and entry 7 is
        // id 8 with the eighth. The array resource needs at least eight entries, or class
        // initialisation throws.
        int[] problemids = new int[]{
                44,
                43,
                42,
                12,
                11,
                10,
                9,
                8,
        };
        String[] problemTypes = UIApp.getInstance().getResources().getStringArray(R.array.text_vs_array_problem_type);
        for (int i = 0; i < problemids.length; i++) {
            ProblemType problemType = new ProblemType();
            problemType.id = problemids[i];
            problemType.name = problemTypes[i];
            // Only id 8 sets isOther.
            problemType.isOther = problemType.id == 8;
            PROBLEM_TYPES.add(problemType);
        }
    }

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "isOther")
    public boolean isOther;

    public boolean isOtherType() {
        return isOther;
    }
}
