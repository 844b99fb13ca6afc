/*
 * Keeps a fixed set of article source icons, each carrying two image strings, one for a light
 * appearance and one for a dark appearance. Every string is a complete data URI with an SVG media
 * type and a base64 payload, so it can be handed to anything that accepts such URIs without
 * further wrapping. MarkdownArticle refers to one of these constants through its sourceIcon field,
 * so the set of icons is closed at compile time and adding a source means adding a constant here.
 * The enum only stores both variants; callers pick the field that matches the current theme.
 */
package com.talviren.android.markdown.embed.bounce.article.model

/**
 * Both properties are non-null and fixed per constant. Despite the Base64 suffix in their names,
 * each value begins with the data URI scheme and media type, so code that needs only the raw
 * encoded bytes must strip everything up to and including the first comma before decoding. Because
 * this is an enum, valueOf and name work on the exact constant identifiers, so renaming a constant
 * changes which strings those lookups accept, and reordering constants changes their ordinal
 * values.
 */
enum class ArticleSourceIcon(
    val drawableLightBase64: String,
    val drawableDarkBase64: String,
) {
    /**
     * Each long value is split into literals joined with plus only to keep lines short; the pieces
     * form one string, so edits must keep every character of the encoded payload and add no spaces
     * or breaks inside the quotes, or the decoded image becomes invalid.
     */
    FRANCE_BLEU(
        drawableLightBase64 =
            "data:image/svg+xml;base64,PHN2ZyB3aWR0aD0iNDQiIGhlaWdodD0iNDQiIHZpZXdCb3g9IjAgMCA0" +
                "NCA0NCIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPHJlY3Qgd2l" +
                "kdGg9IjQ0IiBoZWlnaHQ9IjQ0IiBmaWxsPSIjMDA3N0Q3Ii8+CjxwYXRoIGQ9Ik0yNC4xOTAyIDI4LjI3Nz" +
                "RDMjMuNjY0MSAyOC40NjU1IDIzLjA5NDggMjguNTY5IDIyLjUgMjguNTY5QzE5LjgzMTUgMjguNTY5IDE" +
                "3LjY2ODMgMjYuNDk2NSAxNy42NjgzIDIzLjkzOTZDMTcuNjY4MyAyMy4yMjY5IDE3LjgzNjcgMjIuNTUx" +
                "MyAxOC4xMzc0IDIxLjk0ODNIMTIuMjA2NEMxMi4wNzE0IDIyLjU5MjEgMTIgMjMuMjU3OCAxMiAyMy45M" +
                "zk2QzEyIDI5LjQ5NTcgMTYuNzAwOSAzNCAyMi41IDM0QzIzLjA3NTQgMzQgMjMuNjQgMzMuOTU0OSAyNC4" +
                "xOTAyIDMzLjg2OTVWMjguMjc3NFpNMjIuNSAxOS4zMTA0QzI1LjE2ODUgMTkuMzEwNCAyNy4zMzE3IDIxL" +
                "jM4MjkgMjcuMzMxNyAyMy45Mzk3QzI3LjMzMTcgMjQuNzI0OSAyNy4xMjcyIDI1LjQ2NDQgMjYuNzY3MSA" +
                "yNi4xMTIxSDMyLjc1MzZDMzIuOTE0MiAyNS40MTIyIDMzIDI0LjY4NTggMzMgMjMuOTM5N0MzMyAxOS42NT" +
                "Q4IDMwLjIwMzkgMTUuOTk2MSAyNi4yNjQ2IDE0LjU0NjJWMTBIMjEuMDY1OVYxOS41MTc2QzIxLjUxOTEgM" +
                "TkuMzgyOCAyMi4wMDA2IDE5LjMxMDQgMjIuNSAxOS4zMTA0WiIgZmlsbD0id2hpdGUiLz4KPC9zdmc+Cg==",
        drawableDarkBase64 =
            "data:image/svg+xml;base64,PHN2ZyB3aWR0aD0iNDQiIGhlaWdodD0iNDQiIHZpZXdCb3g9IjAgMCA" +
                "0NCA0NCIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPHBhdGggZ" +
                "D0iTTI0LjE5MDIgMjguMjc3NEMyMy42NjQxIDI4LjQ2NTUgMjMuMDk0OCAyOC41NjkgMjIuNSAyOC41Njl" +
                "DMTkuODMxNSAyOC41NjkgMTcuNjY4MyAyNi40OTY1IDE3LjY2ODMgMjMuOTM5NkMxNy42NjgzIDIzLjIy" +
                "NjkgMTcuODM2NyAyMi41NTEzIDE4LjEzNzQgMjEuOTQ4M0gxMi4yMDY0QzEyLjA3MTQgMjIuNTkyMSAx" +
                "MiAyMy4yNTc4IDEyIDIzLjkzOTZDMTIgMjkuNDk1NyAxNi43MDA5IDM0IDIyLjUgMzRDMjMuMDc1NCAz" +
                "NCAyMy42NCAzMy45NTQ5IDI0LjE5MDIgMzMuODY5NVYyOC4yNzc0Wk0yMi41IDE5LjMxMDRDMjUuMTY4" +
                "NSAxOS4zMTA0IDI3LjMzMTcgMjEuMzgyOSAyNy4zMzE3IDIzLjkzOTdDMjcuMzMxNyAyNC43MjQ5IDI3" +
                "LjEyNzIgMjUuNDY0NCAyNi43NjcxIDI2LjExMjFIMzIuNzUzNkMzMi45MTQyIDI1LjQxMjIgMzMgMjQu" +
                "Njg1OCAzMyAyMy45Mzk3QzMzIDE5LjY1NDggMzAuMjAzOSAxNS45OTYxIDI2LjI2NDYgMTQuNTQ2MlYx" +
                "MEgyMS4wNjU5VjE5LjUxNzZDMjEuNTE5MSAxOS4zODI4IDIyLjAwMDYgMTkuMzEwNCAyMi41IDE5LjMx" +
                "MDRaIiBmaWxsPSJ3aGl0ZSIvPgo8L3N2Zz4K",
    ),
    /**
     * Same layout as the constant above: light variant first, dark variant second, each a full
     * data URI built from concatenated literal pieces.
     */
    FRANCE_TV(
        drawableLightBase64 =
            "data:image/svg+xml;base64,PHN2ZyB3aWR0aD0iNDQiIGhlaWdodD0iNDQiIHZpZXdCb3g9IjAgMCA0" +
                "NCA0NCIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPHBhdGggZD0iTTE" +
                "3LjIwODkgMjUuMTc1OEMxNy4yMDg5IDI3LjQ0MjkgMTUuMzcxNSAyOS4yODAyIDEzLjEwNDUgMjkuMjgwMkMxMC" +
                "44MzgyIDI5LjI4MDIgOSAyNy40NDI5IDkgMjUuMTc1OEM5IDIyLjkwODcgMTAuODM4MiAyMS4wNzEzIDEzLjEw" +
                "NDUgMjEuMDcxM0MxNS4zNzE1IDIxLjA3MTMgMTcuMjA4OSAyMi45MDg3IDE3LjIwODkgMjUuMTc1OFoiIGZpbGw9" +
                "IiMwMDY0RjUiLz4KPHBhdGggZD0iTTI5LjczMiAxOC4zMTI5TDMzLjY2NjkgMTMuNDc4N1YxMUgyMC40OTgxVjE0" +
                "LjcxODVIMjcuNTg1MUwyMy42ODk5IDE5LjMyNzVWMjIuMDAwNEMyNC40OTUyIDIxLjU5NjkgMjUuNDI0NiAyMS4z" +
                "ODA1IDI2LjI5MjcgMjEuMzgwNUMyOC43MDk0IDIxLjM4MDUgMzAuNTY4MyAyMy4wODUgMzAuNTY4MyAyNS4zNDY1" +
                "QzMwLjU2ODMgMjcuNjcwOSAyOC41NTQyIDI5LjI4MTUgMjYuNTA5MiAyOS4yODE1QzI0Ljg2NzUgMjkuMjgxNSAy" +
                "My4zODAzIDI4LjM4MzEgMjIuNDgxMSAyNy4xMTMxTDE5LjQ3NTYgMjkuNjIyOUMyMS4zOTY1IDMxLjc5MTMgMjMu" +
                "OTY4NCAzMyAyNi42NjQ0IDMzQzMxLjE1NzIgMzMgMzQuNzUxNSAyOS45MzI0IDM0Ljc1MTUgMjUuMzQ2NUMzNC43" +
                "NTE1IDIyLjA2MjUgMzIuNzA2NCAxOS40NTk2IDI5LjczMiAxOC4zMTI5WiIgZmlsbD0iYmxhY2siLz4KPC9zdmc+" +
                "Cg==",
        drawableDarkBase64 =
            "data:image/svg+xml;base64,PHN2ZyB3aWR0aD0iNDQiIGhlaWdodD0iNDQiIHZpZXdCb3g9IjAgMCA0" +
                "NCA0NCIgZmlsbD0ibm9uZSIgeG1sbnM9Imh0dHA6Ly93d3cudzMub3JnLzIwMDAvc3ZnIj4KPHBhdGggZD0iTTE" +
                "3LjIwODkgMjUuMTczMkMxNy4yMDg5IDI3LjQ0MDMgMTUuMzcxNSAyOS4yNzc2IDEzLjEwNDUgMjkuMjc3NkMxMC" +
                "44MzgyIDI5LjI3NzYgOSAyNy40NDAzIDkgMjUuMTczMkM5IDIyLjkwNjEgMTAuODM4MiAyMS4wNjg3IDEzLjEwN" +
                "DUgMjEuMDY4N0MxNS4zNzE1IDIxLjA2ODcgMTcuMjA4OSAyMi45MDYxIDE3LjIwODkgMjUuMTczMloiIGZpbGw9" +
                "IndoaXRlIi8+CjxwYXRoIGQ9Ik0yOS43MzI5IDE4LjMxMjlMMzMuNjY3OSAxMy40Nzg3VjExSDIwLjQ5OTFWMTQ" +
                "uNzE4NUgyNy41ODZMMjMuNjkwOCAxOS4zMjc1VjIyLjAwMDRDMjQuNDk2MSAyMS41OTY5IDI1LjQyNTYgMjEuMz" +
                "gwNSAyNi4yOTM3IDIxLjM4MDVDMjguNzEwNCAyMS4zODA1IDMwLjU2OTMgMjMuMDg1IDMwLjU2OTMgMjUuMzQ2N" +
                "UMzMC41NjkzIDI3LjY3MDkgMjguNTU1MiAyOS4yODE1IDI2LjUxMDEgMjkuMjgxNUMyNC44Njg1IDI5LjI4MTUg" +
                "MjMuMzgxMyAyOC4zODMxIDIyLjQ4MjEgMjcuMTEzMUwxOS40NzY2IDI5LjYyMjlDMjEuMzk3NSAzMS43OTEzIDI" +
                "zLjk2OTQgMzMgMjYuNjY1MyAzM0MzMS4xNTgxIDMzIDM0Ljc1MjUgMjkuOTMyNCAzNC43NTI1IDI1LjM0NjVDMz" +
                "QuNzUyNSAyMi4wNjI1IDMyLjcwNzQgMTkuNDU5NiAyOS43MzI5IDE4LjMxMjlaIiBmaWxsPSJ3aGl0ZSIvPgo8L" +
                "3N2Zz4K",
    ),
}
