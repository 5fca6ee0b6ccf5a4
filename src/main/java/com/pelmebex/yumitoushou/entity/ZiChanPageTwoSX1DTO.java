package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX1DTO {
}
