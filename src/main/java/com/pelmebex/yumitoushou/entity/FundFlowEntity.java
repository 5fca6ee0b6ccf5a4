package com.pelmebex.yumitoushou.entity;

public class FundFlowEntity {
}
