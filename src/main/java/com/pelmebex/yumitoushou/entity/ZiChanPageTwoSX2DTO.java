package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX2DTO {
}
