// Stand-in for the Moku task SDK (not available): the task hall / task detail, shown as what it was given.
package com.fendasz.moku.planet;

import stub.sdk.ExtrasActivity;

public class MokuActivity extends ExtrasActivity {
}
