package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Converts an HTML body to RTF that encapsulates it (\fromhtml1, MS-OXRTFEX): each tag in an
 * \htmltag group, the text between tags as RTF text, line-breaking tags also as \par for RTF
 * readers. The RTF written is ASCII.
 */
class CharsetTextDecoder extends TextDecoder
{
	@Override
	String transform(String html)
	{
		Charset charset = CodePage.toCharset(getInputEncoding());
		int codePage = charset == null ? 0 : CharsetHelper.codePageOf(charset);
		if (codePage == 0 || codePage == 65001 || codePage == 1200 || codePage == 1201)
		{
			codePage = 1252;
		}
		Charset ansi = CharsetHelper.charsetOf(codePage);
		if (ansi == null)
		{
			ansi = windows1252();
		}
		StringBuilder sb = new StringBuilder();
		appendRtfHeader(sb, codePage, "fromhtml1");
		int i = 0;
		while (i < html.length())
		{
			int tagStart = html.indexOf('<', i);
			if (tagStart < 0)
			{
				tagStart = html.length();
			}
			if (tagStart > i)
			{
				appendRtfText(html.substring(i, tagStart), sb, ansi, false);
			}
			if (tagStart >= html.length())
			{
				break;
			}
			int tagEnd = html.startsWith("<!--", tagStart) ? html.indexOf("-->", tagStart) : html.indexOf('>', tagStart);
			tagEnd = tagEnd < 0 ? html.length() : tagEnd + (html.startsWith("<!--", tagStart) ? 3 : 1);
			String tag = html.substring(tagStart, tagEnd);
			sb.append("{\\*\\htmltag64 ");
			appendRtfText(tag, sb, ansi, false);
			sb.append('}');
			String lower = tag.toLowerCase(java.util.Locale.ROOT);
			if (lower.startsWith("<br") || lower.startsWith("</p") || lower.startsWith("</div") || lower.startsWith("</tr")
					|| lower.startsWith("</h") || lower.startsWith("</li"))
			{
				sb.append("\\htmlrtf \\par\r\n\\htmlrtf0 ");
			}
			i = tagEnd;
		}
		sb.append("\r\n}");
		return sb.toString();
	}

	@Override
	byte[] writeOutput(String rtf)
	{
		return rtf.getBytes(StandardCharsets.US_ASCII);
	}
}
