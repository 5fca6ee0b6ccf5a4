package com.pelmebex.yumitoushou.entity;

public class ZiChanPageOneSX3DTO {
}
