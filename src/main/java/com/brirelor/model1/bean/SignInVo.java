/*
 * Bundles a sign-in record with a money value, a high money value and a list of egg tags that
 * starts empty rather than null.
 */
package com.brirelor.model1.bean;

import java.util.ArrayList;
import java.util.List;

public class SignInVo {

    public SignIn signIn;
    /**
     * 金币
     */
    public Integer money;
    /**
     * 蛋
     */
    public List<EggTag> eggTags = new ArrayList<>();
    public Integer highMoney;
}
