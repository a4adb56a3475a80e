// Stand-in for the IBX task-hall SDK (not available): the task hall, shown as what it was given.
package com.aiyingli.ibxmodule;

import stub.sdk.ExtrasActivity;

public class IBXActivity extends ExtrasActivity {
}
