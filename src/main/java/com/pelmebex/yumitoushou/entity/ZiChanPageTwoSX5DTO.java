package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX5DTO {
}
